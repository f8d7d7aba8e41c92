package app.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.SelectSongsActivity;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter for songs on the device: one row per SongFile with its album art, title and
 * artist, and a more button for the song options. A row tap goes to the listener (a
 * SongSelectionListener); in multi-select mode (SelectSongsActivity) it ticks the song instead.
 * searchFilter narrows the rows to the songs matching a search text.
 */
public class SongListAdapter extends BaseAdapter implements Filterable, ContentPresenter {
    public final Context context;
    public final LayoutInflater inflater;
    /** Every song handed in, in order. */
    public final List<SongFile> allSongs;
    /** The songs shown, allSongs narrowed by the last search. */
    public List<SongFile> songs;
    /** A SongSelectionListener, or a SelectionCallback screen in multi-select mode; may be null. */
    public Object listener;
    public boolean showArt = true;
    public boolean showOptions = true;
    public boolean multiSelect = false;
    public boolean isQueuePage = false;
    public final Filter searchFilter = new SongSearchFilter();

    @SuppressWarnings("unchecked")
    public SongListAdapter(Context context, List songs, Object listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.allSongs = songs == null ? new ArrayList<>() : songs;
        this.songs = this.allSongs;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public SongFile getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return songs.get(position).getId();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.song_list_row, parent, false);
        final SongFile song = songs.get(position);

        TextView title = row.findViewById(R.id.song_row_title);
        TextView artist = row.findViewById(R.id.song_row_artist);
        ImageView art = row.findViewById(R.id.song_row_art);
        ImageView more = row.findViewById(R.id.song_row_more);
        CheckBox check = row.findViewById(R.id.song_row_check);

        title.setText(song.getTitle());
        artist.setText(song.getArtistName());

        if (showArt) {
            art.setVisibility(View.VISIBLE);
            Glide.with(context).load(song.getAlbumArtId()).placeholder(R.drawable.song_row_art_placeholder)
                    .error(R.drawable.song_row_art_placeholder).into(art);
        } else {
            art.setVisibility(View.GONE);
        }

        more.setVisibility(showOptions && !multiSelect ? View.VISIBLE : View.GONE);
        // The position in allSongs, so that callers indexing their own full list find this song
        // while a search narrows the rows.
        final int listPosition = allSongs.indexOf(song);
        more.setOnClickListener(v -> {
            if (listener instanceof SongSelectionListener) {
                ((SongSelectionListener) listener).onSongClick(listPosition);
            }
        });

        if (multiSelect) {
            check.setVisibility(View.VISIBLE);
            check.setOnCheckedChangeListener(null);
            check.setChecked(isSelected(song));
            check.setOnCheckedChangeListener((button, checked) -> setSelected(song, checked));
            row.setOnClickListener(v -> check.setChecked(!check.isChecked()));
        } else {
            check.setVisibility(View.GONE);
            row.setOnClickListener(v -> {
                if (listener instanceof SongSelectionListener) {
                    ((SongSelectionListener) listener).onSongPlayClick(listPosition);
                }
            });
        }
        return row;
    }

    public boolean isSelected(SongFile song) {
        return listener instanceof SelectSongsActivity && ((SelectSongsActivity) listener).selectedSongs.contains(song);
    }

    /** Ticks or unticks song in the selecting screen and updates its count. */
    @SuppressWarnings("unchecked")
    public void setSelected(SongFile song, boolean selected) {
        if (!(listener instanceof SelectSongsActivity)) {
            return;
        }
        SelectSongsActivity activity = (SelectSongsActivity) listener;
        if (selected) {
            activity.selectedSongs.add(song);
        } else {
            activity.selectedSongs.remove(song);
        }
        activity.updateSelectionCount(activity.selectedSongs.size());
    }

    /** Keeps the songs whose title, artist or album contain the search text. */
    public final class SongSearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<SongFile> matches;
            if (constraint == null || constraint.toString().trim().isEmpty()) {
                matches = allSongs;
            } else {
                String text = constraint.toString().trim().toLowerCase();
                matches = new ArrayList<>();
                for (SongFile song : allSongs) {
                    if (song.filter(text)) {
                        matches.add(song);
                    }
                }
            }
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            songs = (List<SongFile>) results.values;
            notifyDataSetChanged();
        }
    }
}
