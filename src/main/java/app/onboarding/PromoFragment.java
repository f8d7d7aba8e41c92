/*
 * Onboarding promo page that shows an image, styled promo text and a play/pause control for a
 * bundled audio clip. onCreate loads both icons and creates the MediaPlayer before any view
 * exists, attaching a PreviewCompletionListener built with this fragment. onCreateView loads the
 * image with Glide, builds the spanned text and hands toggle clicks to an ActionClickListener. The
 * player, icons and toggleButton are public fields, and onDestroy releases the player and clears
 * its field.
 */
package app.onboarding;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zallatix.backtrackit.R;

import h1.l_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.ActionClickListener;

import app.store.ui.PreviewCompletionListener;

public class PromoFragment extends Fragment {
    public MediaPlayer mediaPlayer;
    public Drawable playIcon;
    public Drawable pauseIcon;
    public ImageView toggleButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playIcon = getContext().getDrawable(R.drawable.ic_play_circle);
        pauseIcon = getContext().getDrawable(R.drawable.ic_pause_circle);
        // MediaPlayer.create returns null when the resource can't be prepared, which is why the
        // listener is attached only under a null check; in that case the field stays null.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.promo);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new PreviewCompletionListener(1, this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_onboarding_promo, container, false);

        // Set promo image
        ImageView image = (ImageView) rootView.findViewById(R.id.promoImage);
        // centerCrop scales the image to fill the ImageView and trims the overflow, and
        // Glide.with(this) ties the load to this fragment's lifecycle.
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(this)
                .load(R.drawable.track_splitter_promo)
                .apply(requestOptions)
                .into(image);

        // Any failure while loading the font or building the spans is swallowed, and the TextView
        // then keeps its layout text.
        try {
            // Set custom font and colours on the promo text
            Typeface tf = Typeface.create(l_2.a(getContext(), R.font.biko_black), Typeface.NORMAL);
            // These offsets index into the sentence below: 0 to 9 is "Instantly" and 9 to 44 runs
            // to the end of "backing track", so editing the sentence means recounting both
            // numbers.
            int firstLength = 9;
            int endIndex = firstLength + 35;
            String commaSpacer = " - ";
            String errorText = "Instantly turn any song into a backing track with stem separation" + commaSpacer + "key & bpm control" + commaSpacer + "custom EQ presets.";
            Spannable fontHeader = new SpannableString(errorText);
            // The typeface span is applied only on API 28 (P) and later; on older devices the
            // first 44 characters keep the default font but still get their colour spans.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                fontHeader.setSpan(C2.h_2.n(tf), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Text after offset 44 gets no colour span and keeps the TextView's own colour.
            fontHeader.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorTabSelected)), 0, firstLength, 0);
            fontHeader.setSpan(new ForegroundColorSpan(Color.WHITE), firstLength, endIndex, 0);

            TextView fontHeaderTextView = (TextView) rootView.findViewById(R.id.fontHeader);
            fontHeaderTextView.setText(fontHeader, TextView.BufferType.SPANNABLE);
        } catch (Exception e) { }

        // Set play button action
        toggleButton = (ImageView) rootView.findViewById(R.id.toggleButton);
        // toggleButton is stored in its field before the listener is attached, so code holding
        // this fragment can reach the view to swap playIcon and pauseIcon.
        toggleButton.setOnClickListener(new ActionClickListener(15, this));

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a player that create never produced; clearing the field after
        // release() stops later code from using a released instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
