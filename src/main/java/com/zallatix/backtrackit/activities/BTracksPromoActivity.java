/*
 * Shows a promotional page with slides. onCreate picks text sizes from the screen height, styles
 * the titles with spans, loads the background and icon with Glide, and wires the button to an
 * ActionClickListener. It also posts a DispatchRunnable built with this activity to a Handler. The
 * handler and the runnable are field initializers, so both exist before onCreate runs. Pressing
 * back leaves with a slide-down animation.
 */
package com.zallatix.backtrackit.activities;

import app.tasks.DispatchRunnable;
import app.ui.ActionClickListener;
import app.ui3.Browser;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

import images.RequestOptionsBuilder;

/**
 * Promotional page with slides.
 */
public class BTracksPromoActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    @Override public final void onCreate(Bundle savedInstanceState) {
	super.onCreate( savedInstanceState );

	setContentView(R.layout.activity_btracks_promo);

	Browser.configureWindow(getWindow());

	// Height tiers, with sizes in sp: up to 800 inclusive gives 18/14/12; below 1200 gives
	// 20/14/12; below 2076 gives 22/16/14; below 2400 gives 28/18/16; anything else gives
	// 32/20/16. For example, a height of 1920 falls in the third tier, giving a 22 sp title, 16 sp
	// body and 14 sp button.
	int height = BacktrackitApp.screen.getScreenHeight();
	if (height <= 800) {
	    titleTextSize = 18;
	    bodyTextSize = 14;
	    buttonTextSize = 12;

	} else if (height < 1200) {
	    titleTextSize = 20;
	    bodyTextSize = 14;
	    buttonTextSize = 12;

	} else if (height < 2076) {
	    titleTextSize = 22;
	    bodyTextSize = 16;
	    buttonTextSize = 14;

	} else if (height < 2400) {
	    titleTextSize = 28;
	    bodyTextSize = 18;
	    buttonTextSize = 16;

	} else {
	    titleTextSize = 32;
	    bodyTextSize = 20;
	    buttonTextSize = 16;
	}
	Browser.setStatusBarColor(this, this.getColor(R.color.yellow_dark));

	// Show slides with some promotional texts and images.
	slider = this.findViewById(R.id.bottomsheetTitle);

	// Set all text in the page
	TextView title = this.findViewById(R.id.textViewTitle);
	SpannableString spanTitle = new SpannableString("BACKTRACKIT");
	spanTitle.setSpan( new ForegroundColorSpan(this.getColor(R.color.orange)), 8, 11, 0 ); // <-- set 'KIT' color
	title.setText( spanTitle, TextView.BufferType.SPANNABLE );

	// For tiers 3 and 5, go to the 3rd slide
	int userTier = Q1_2.n(this).t();
	if (userTier == 3 || userTier == 5) slider.setDisplayedChild(2);

	ImageView bg = this.findViewById(R.id.imageViewBackground);
	// The same centre-crop options are reused for both images below.
	RequestOptionsBuilder options = (RequestOptionsBuilder) new RequestOptionsBuilder().centerCrop();
	// The URI names the package explicitly, so this drawable resolves only while the app's package
	// name matches.
	Glide.with(getApplicationContext())
	     .load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/bg_onboarding"))
	     .apply(options).into(bg);

	ImageView ic = this.findViewById(R.id.imageViewBTIcon);
	Glide.with(getApplicationContext())
	     .load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/backtrackit_icon_white_circle"))
	     .apply(options).into(ic);

	// post queues the runnable on this thread's looper, so it first runs after onCreate returns.
	// By then the slider and every text view below have been set up.
	handler.post(this.slideRunnable); // start the slides

	TextView button = this.findViewById(R.id.button);
	// The size is applied in sp units, so the button text scales with the user's font size
	// setting.
	button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
	button.setOnClickListener(new ActionClickListener(0, this));

	TextView bodyText = this.findViewById(R.id.bodyMessage);
	bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodyTextSize);
	bodyText.setText( Html.fromHtml("Play along original backing tracks with <b>'Live Notes'</b> mode.<br><br>"+
	                                "You can see the chord progression of the track along any scale you select. So you can hit the right notes!")	);

	// In this string, indices 11 to 16 cover "great", which is made bold, and indices 20 to 27
	// cover "soloing", which is coloured orange.
	SpannableString spanTitle2 = new SpannableString("Want to be great\nat soloing?");
	spanTitle2.setSpan( new StyleSpan(android.graphics.Typeface.BOLD),
	                    11, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
	spanTitle2.setSpan( new ForegroundColorSpan(this.getColor(R.color.orange)),
	                    20, 27, 0 );
	TextView titleText = this.findViewById(R.id.titleMessage);
	titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
	titleText.setText( spanTitle2, TextView.BufferType.SPANNABLE );
    }

    @Override public final void onBackPressed() {
	super.onBackPressed();
	// The base class finishes the activity first. The transition then keeps the incoming page
	// still while this one slides from top to bottom.
	overridePendingTransition(R.anim.hold, R.anim.top_to_bottom);
    }

    // BTracks slider
    public final Handler handler = new Handler();
    /**
     * Built with this activity at construction time, so it exists before onCreate posts it.
     */
    public final DispatchRunnable slideRunnable =
	    new DispatchRunnable(2, this);
    public ViewAnimator slider;
    /**
     * These values are in sp and are set once in onCreate from the height tiers.
     */
    public float titleTextSize, bodyTextSize, buttonTextSize;
}
