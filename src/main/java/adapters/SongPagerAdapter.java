package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.List;

import app.ui3.Browser;
import queue.SongQueue;

/**
 * Pages of the player's song pager: one album-art card per song of the play queue, taken as it is
 * when the adapter is made. Tapping a card tells the listener its index.
 */
public final class SongPagerAdapter extends PagerAdapter {
    public final Context context;
    public final SongPagerListener listener;
    public final List<SongFile> songs;

    @SuppressWarnings("unchecked")
    public SongPagerAdapter(Context context, SongPagerListener listener) {
        this.context = context;
        this.listener = listener;
        Object queue = SongQueue.getInstance().getSongs();
        this.songs = queue == null ? new ArrayList<>() : new ArrayList<>((List<SongFile>) queue);
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.player_song_page, container, false);
        ImageView art = page.findViewById(R.id.songPageArt);
        Glide.with(context)
                .load(songs.get(position).getAlbumArtId())
                .override(Browser.albumArtSize, Browser.albumArtSize)
                .placeholder(R.drawable.ph_song_32dp)
                .into(art);
        page.setOnClickListener(v -> listener.onSongItemClicked(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
