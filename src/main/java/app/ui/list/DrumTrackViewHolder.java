/*
 * Fills a drum-track row from an InteractiveDrumTrack: enabled state, preview button, action icon,
 * text fields, transformed cover art and a progress reset. bind first removes the posting of
 * pendingRunnable left by the previous bind, and recycle removes it too, so a holder keeps at most
 * one posting queued. Every click target gets a DrumTrackClickListener that reads track and
 * listener from the holder when clicked. The views, handler, pendingRunnable and trackFile are not
 * set by the constructor and must be in place before bind.
 */
package app.ui.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import analytics.MessageHelper;
import app.homepage.ItemListener;
import app.multi.CornerRadiusTransformation;
import app.multi.CropTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;
import imagetransform.CombinedTransformation;
import imagetransform.ImageTransformation;
import no.nordicsemi.android.support.v18.scanner.a_2;

import java.io.File;

public final class DrumTrackViewHolder extends BaseViewHolder {
	public Handler handler;
	public InteractiveDrumTrack track;
	public ImageView actionIconView;
	public ImageView coverView;
	public TextView bpmView;
	public TextView descriptionView;
	/**
	 * The location passed to isTrackDownloaded, which decides between the play and download icons.
	 */
	public File trackFile;
	public TextView nameView;
	public a_2 pendingRunnable;
	public ProgressBar progressBar;
	public View root;
	public TextView previewView;
	public ImageView lockOrPlayView;
	public ItemListener listener;

	public DrumTrackViewHolder(View view) {
		super(view);
	}

	@Override
	public void bind(Object data) {
		Context context = root.getContext();
		Handler handler = this.handler;
		a_2 pendingRunnable = this.pendingRunnable;
		handler.removeCallbacks(pendingRunnable);

		track = (InteractiveDrumTrack) data;
		// OR-ing with the purchase state writes to the shared track object, so once enabled a
		// track stays enabled on every later bind.
		track.isEnabled = track.isEnabled || BacktrackitApp.instance.isPurchased();

		// Show the preview button if a preview is available
		int previewVisibility = track.previewUrl != null && !track.previewUrl.isEmpty() ?
				View.VISIBLE : View.GONE;
		previewView.setVisibility(previewVisibility);

		// Set the action icon from the track's state
		if (track.isEnabled) {
			try {
				// Enabled and downloaded: play icon with the play overlay shown; enabled but not
				// downloaded: download icon with the overlay hidden.
				boolean exists = ((InteractiveDrumTrack) track).isTrackDownloaded((File) trackFile);
				if (exists) {
					actionIconView.setImageDrawable(context.getDrawable(R.drawable.ic_play_circle));
					lockOrPlayView.setVisibility(View.VISIBLE);
				} else {
					actionIconView.setImageDrawable(context.getDrawable(R.drawable.ic_download_circle));
					lockOrPlayView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				// A failed check is only logged, so the icon and overlay keep the state left by an
				// earlier bind.
				e.printStackTrace();
			}
		} else {
			// Disabled track: star icon and no overlay, whatever its download state.
			actionIconView.setImageDrawable(context.getDrawable(R.drawable.ic_star_circle));
			lockOrPlayView.setVisibility(View.GONE);
		}
		// Action icon and cover both use actions that report a selection.
		actionIconView.setOnClickListener(new DrumTrackClickListener(this, 0));
		coverView.setOnClickListener(new DrumTrackClickListener(DrumTrackViewHolder.this, 1));

		// Set drum track name view
		String name = track.name;
		nameView.setText(name);

		// Set drum track desc. view
		String description = track.description;
		descriptionView.setText(description);

		// Format bpm text
		String bpmText = (String) context.getString(R.string.info_bpm_text, String.valueOf(track.bpm));
		bpmView.setText(bpmText);

		// Load drum track image (cover view)
		int radius = (int) MessageHelper.toPixels(8.0f, context);
		RequestBuilder coverRequest = Glide.with(coverView.getContext()).load(track.imageUrl);
		ImageTransformation[] transformations = new ImageTransformation[]{
				new CropTransformation(), new CornerRadiusTransformation(radius)
		};
		((RequestBuilder) coverRequest.transform(new CombinedTransformation(transformations)))
				.thumbnail(Glide.with(coverView.getContext()).load(R.drawable.ph_song_78dp))
				.into(coverView);

		// Preview click only when a preview is available
		if (track.previewUrl == null || track.previewUrl.isEmpty()) {
			// Clearing the listener matters on reuse: otherwise a holder bound earlier to a track
			// with a preview would keep that listener.
			previewView.setOnClickListener(null);
		} else {
			previewView.setOnClickListener(new DrumTrackClickListener(this, 2));
		}

		// The overlay reports a play (action 3); the listener is attached even while the overlay
		// is hidden.
		lockOrPlayView.setOnClickListener(new DrumTrackClickListener(this, 3));

		ProgressBar progressView = this.progressBar;
		if (progressView != null) {
			// The bar is hidden and set to zero on every bind before the runnable is posted;
			// without a bar nothing is posted.
			progressView.setVisibility(View.INVISIBLE);
			progressView.setProgress(0);
			handler.post(pendingRunnable);
		}
	}

	@Override
	public void recycle() {
		// Removes the posting from bind so nothing stays queued for a holder being recycled.
		Handler handler = this.handler;
		handler.removeCallbacks(this.pendingRunnable);
	}
}
