/*
 * Shows a circle-of-fifths image fetched from the app's image base URL. The French and Russian
 * naming conventions each get their own image file, and any other convention gets the default
 * image. Glide loads the image into the ImageView and shows a placeholder drawable if the load
 * fails.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;
import analytics.Language;

import app.ui.BacktrackitBaseActivity;

import app.ui3.Browser;

import app.window.WindowUtil;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

public class CircleOfFifthsActivity extends BacktrackitBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        this.setContentView(R.layout.activity_circle_of_fifth);
        super.onCreate(savedInstanceState);
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);

        ImageView fifthsIV = (ImageView) findViewById(R.id.fifthsIV);
        // Default image, kept for every convention other than French or Russian.
        String url = BacktrackitApp.imagesBaseUrl + "images/circle_of_fifths.png";
        final Language language = BacktrackitApp.noteNamingConvention;
        if (language == Language.French) {

            url = BacktrackitApp.imagesBaseUrl + "images/circle_of_fifths_french.png";
        } else if (language == Language.Russian) {

            url = BacktrackitApp.imagesBaseUrl + "images/circle_of_fifths_russian.png";
        }
        // Glide is bound to the application context rather than the activity, and errorOf puts the
        // song art placeholder in the view when the load fails.
        Glide.with(getApplicationContext()).load(Uri.parse(url)).apply(RequestOptions.errorOf(R.drawable.song_row_art_placeholder)).into(fifthsIV);



        
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        D0(toolbar);
        Browser.applyTopInset(toolbar);
        // Any exception from these two calls is ignored, so the screen-view log below still runs.
        try
        {
            C0().q("Circle of Fifths");
            C0().m(true);
        }
        catch (Exception ignored){

        }
        Analytics.logScreenView(this, "Open Circle of fifths Page");
    }
    /**
     * Home closes the screen, and the item is still passed to the superclass afterwards.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
