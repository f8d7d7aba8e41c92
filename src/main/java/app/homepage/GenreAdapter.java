/*
 * Fills genre rows from a Genre list. Each row shows the genre name and its artwork loaded through
 * Glide, and carries a click listener holding the genre. Rows are recycled through the view tag,
 * which keeps a GenreRowHolder with the title and image views so each bind only resets their
 * content.
 */
package app.homepage;

import app.ui.MultiActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.subgenres.SubGenresActivity;
import com.zallatix.backtrackit.objects.Genre;

import java.util.List;

public final class GenreAdapter extends ArrayAdapter {
    public SubGenresActivity activity;
    public LayoutInflater inflater;
    /**
     * Layout inflated for each new row. It is assigned directly, not taken from the resource id
     * the constructor passes to ArrayAdapter, so it must be set before rows are requested.
     */
    public int layoutResId;
    /**
     * Read directly by getCount, getItem and getView. The constructor does not assign it.
     */
    public List items;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (Genre) items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        GenreRowHolder genreRowHolder;
        // When no recycled row is given, the row is inflated, both views are looked up once, and
        // the holder is stored as the tag for reuse.
        if (view == null) {
            view = this.inflater.inflate(this.layoutResId, null);
            genreRowHolder = new GenreRowHolder();
            genreRowHolder.title = (TextView) view.findViewById(R.id.title);
            genreRowHolder.image = (ImageView) view.findViewById(R.id.thumbnail);
            view.setTag(genreRowHolder);
            // With no parent given to inflate, the layout's own size is dropped. Both dimensions
            // are set to MATCH_PARENT here instead.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        } else {
            // A recycled row already carries its holder; only the content below is rebound.
            genreRowHolder = (GenreRowHolder) view.getTag();
        }
        // The position indexes the list directly, so it must be below getCount.
        Genre genre = (Genre) this.items.get(i);
        // The listener is replaced on each bind so that a recycled row reports the genre it now
        // shows, not the one it showed before.
        view.setOnClickListener(new MultiActionClickListener(this, 2, genre));
        String name = genre.name;
        // A null name clears the title, so a recycled row does not keep its earlier text.
        if (name != null) {
            genreRowHolder.title.setText(name);
        } else {
            genreRowHolder.title.setText("");
        }
        // Genre artwork, with the album placeholder drawable as fallback request
        Glide.with(genreRowHolder.image.getContext()).load(genre.imageUrl).apply(com.bumptech.glide.request.RequestOptions.fitCenterTransform())
                .thumbnail(Glide.with(genreRowHolder.image.getContext()).load(R.drawable.ph_album_78dp)).into(genreRowHolder.image);
        // Glide cancels any earlier request on the same ImageView, so a recycled row does not get
        // a stale image.
        return view;
    }

    public GenreAdapter(Context context, int i, List list) {
        super(context, i, list);
    }
}
