/*
 * Robolectric test of the backing-track promo screen. It moves the main looper's clock on by one
 * second and checks that the slider has moved one child on, wrapping after the last child. It then
 * taps the button and checks that the screen finishes with result code 493.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallatix.backtrackit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The backing-track promo: its slides advance each second, and "play now" closes it with 493. */
@RunWith(RobolectricTestRunner.class)
public class BTracksPromoTest {

    @Test
    public void slidesAdvanceAndPlayNowClosesWithItsResult() {
        BTracksPromoActivity promo = Robolectric.buildActivity(BTracksPromoActivity.class).setup().get();
        int first = promo.slider.getDisplayedChild();
        // Idling the looper for a second runs the slide change queued on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The modulo covers a slider that starts on its last child.
        assertEquals((first + 1) % promo.slider.getChildCount(), promo.slider.getDisplayedChild());

        promo.findViewById(R.id.button).performClick();

        assertTrue(promo.isFinishing());
        assertEquals(493, shadowOf(promo).getResultCode());
    }
}
