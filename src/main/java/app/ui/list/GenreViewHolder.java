/*
 * Binds a Section whose first data element is an InteractiveDrumGenre: loads the genre image with
 * a crop transformation, sets name and description and, when a listener is present, makes the root
 * view clickable.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.multi.CropTransformation;
import app.ui.MultiClickListener;
import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;
import com.zallatix.backtrackit.objects.Section;
import imagerequest.RequestConfig;
import imagetransform.CombinedTransformation;

public final class GenreViewHolder extends BaseViewHolder {
	public View root;
	public ImageView genreImage;
	public TextView descriptionView;
	public TextView nameView;
	public Object listener;

	public GenreViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(Object data) {
		Section section = (Section) data;
		// Only the first element is read, so the section must hold at least one item and it must
		// be an InteractiveDrumGenre.
		InteractiveDrumGenre genre = (InteractiveDrumGenre) section.data.get(0);

		// UI image
		View v = this.root;
		Glide.with(v).load(genre.imageUrl).apply(RequestConfig.ofTransformation(new CombinedTransformation
						(new CropTransformation())))
				.into(genreImage);

		// UI name
		nameView.setText(genre.name);

		// UI description
		descriptionView.setText(genre.description);

		// UI on-click listener
		if (listener != null) {
			// MultiClickListener action 15 carries the genre; with a null listener the root keeps
			// any click listener from an earlier bind.
			v.setOnClickListener(new MultiClickListener(this, 15, genre));
		}
	}

	@Override
	public void recycle() {
	}
}
