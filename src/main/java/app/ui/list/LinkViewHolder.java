/*
 * Shows an ItemGroup as an optional title and an optional underlined, clickable link, hiding each
 * view whose text is null or empty.
 */
package app.ui.list;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import app.homepage.ItemListener;
import app.ui.MultiActionClickListener;
import com.zallatix.backtrackit.objects.ItemGroup;

public final class LinkViewHolder extends BaseViewHolder {
	public TextView linkView;
	public TextView nameView;
	public ItemListener listener;

	public LinkViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(Object data) {
		ItemGroup linkItem = (ItemGroup) data;

		// Show or hide the title view
		String songName = linkItem.title;
		TextView nameText = this.nameView;
		if (songName != null && !songName.isEmpty()) {
			nameText.setText(linkItem.title);
			nameText.setVisibility(View.VISIBLE);
		} else {
			nameText.setVisibility(View.GONE);
		}

		// Link view
		TextView linkText = this.linkView;
		String url = linkItem.link;
		if (url != null && !url.isEmpty()) {
			linkText.setText(url);
			linkText.setVisibility(View.VISIBLE);
			// OR-ing in the underline flag keeps the other paint flags, and the flag stays set
			// across rebinds and while the view is hidden.
			linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			// MultiActionClickListener action 9 carries the item; a hidden link keeps its old
			// listener but gets no clicks while GONE.
			linkText.setOnClickListener(new MultiActionClickListener(this, 9, linkItem));
		} else {
			linkText.setVisibility(View.GONE);
		}
	}

	@Override
	public void recycle() {
	}
}
