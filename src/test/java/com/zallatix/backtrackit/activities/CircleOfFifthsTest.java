/*
 * Opens the circle of fifths screen from the Music Tools tab against a local catalog server that
 * the rule runs for each test, and checks what the image view ends up showing. One test lets the
 * image load and checks that it is not the placeholder; the other stops the server first and
 * expects the placeholder. Both tell the two apart by the centre pixel of the drawable's bitmap.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.CatalogServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The circle of fifths screen opened from the Music Tools tab: its picture from the image host. */
@RunWith(RobolectricTestRunner.class)
public class CircleOfFifthsTest {
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance, and tearing it down after each test keeps one
        // test's requests and cache from reaching the next.
        Glide.tearDown();
    }

    private static ImageView openCircle() {
        Intent intent = ScaleToolsTest.clickTool(R.id.circleOfFifths);
        // The test checks that the tool button targets this activity before building the activity
        // from that same intent.
        assertEquals(CircleOfFifthsActivity.class.getName(), intent.getComponent().getClassName());
        CircleOfFifthsActivity circle = Robolectric.buildActivity(CircleOfFifthsActivity.class, intent).setup().get();
        return circle.findViewById(R.id.fifthsIV);
    }

    @Test
    public void showsTheCircleImageServedForTheAppsLanguage() throws Exception {
        ImageView image = openCircle();
        // Loading is asynchronous, so the test polls until the view holds a bitmap drawable
        // instead of reading it at once.
        CatalogServerRule.waitUntil("the circle image loads", () -> image.getDrawable() instanceof BitmapDrawable);
        // images/circle_of_fifths.png of the test data is square; it is fitted to the view.
        android.graphics.Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(bitmap.getWidth() > 0);
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        // A square bitmap wider than zero would not by itself rule out a square placeholder, so
        // the centre pixel must also differ from the placeholder colour.
        assertNotEquals(PLACEHOLDER, centre(image.getDrawable()));
    }

    @Test
    public void showsAPlainPlaceholderWhenTheImageCannotLoad() throws Exception {
        // Stopping the server before the screen opens makes the image request fail, so only the
        // fallback drawable can appear.
        catalog.stop();
        ImageView image = openCircle();
        CatalogServerRule.waitUntil("the placeholder shows", () -> image.getDrawable() != null);
        assertEquals(PLACEHOLDER, centre(image.getDrawable()));
    }

    /** The colour of drawable/song_row_art_placeholder. */
    private static final int PLACEHOLDER = 0xFF3A3A3A;

    /**
     * Reads the pixel at the middle of the drawable's bitmap, for example (50, 50) for a 100 by
     * 100 bitmap. The cast throws ClassCastException when the drawable is not a BitmapDrawable.
     */
    private static int centre(Drawable drawable) {
        android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
