/*
 * Drives the fretboard bubble end to end under Robolectric. A click on the tools tab's
 * floatingFrets view first shows a dialog rather than starting a service. The dialog's positive
 * button opens the overlay-permission settings screen. Only after overlays are allowed and that
 * screen's result returns does the activity start FloatingFaceBubbleService. The test then builds
 * that service from the captured intent, checks its windows and foreground state, and opens its
 * panel to read the notes marked on the nut row.
 */
package com.zallatix.backtrackit.bubbleScale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cyvotec.CyvoTecFragment;
import homepage.HomePagerAdapter;

/** The floating fretboard bubble from the Music Tools tab: asked permission first, then overlays. */
@RunWith(RobolectricTestRunner.class)
public class FloatingBubbleTest {

    @After
    public void resetOverlay() {
        // The overlay flag lives in ShadowSettings, so it is set back to false to keep it from
        // carrying into a later test.
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void bubbleStartsOnlyAfterTheOverlayPermissionAndOpensItsFretboard() {
        // Starting with overlays refused makes the click take the permission path instead of
        // starting the bubble at once.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager must be on page 1 and the main looper idled before getFragment(1) returns a
        // fragment that has a view to click.
        main.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        CyvoTecFragment tools = (CyvoTecFragment) ((HomePagerAdapter) main.viewPager.getAdapter()).getFragment(1);
        tools.getView().findViewById(R.id.floatingFrets).performClick();
        // A null result proves that no service was started before permission was given.
        assertNull(shadowOf(main).getNextStartedService());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnpositive).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());

        // The flag is flipped before the result is delivered, so the activity sees overlays as
        // allowed when it handles the settings result.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(FloatingFaceBubbleService.class.getName(), start.getComponent().getClassName());

        // Robolectric does not run started services by itself, so one is built from the captured
        // intent and given onCreate and onStartCommand with flags 0 and start id 1.
        FloatingFaceBubbleService service =
                Robolectric.buildService(FloatingFaceBubbleService.class, start).create().startCommand(0, 1).get();
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // The window manager's shadow records every view added to it, so containsAll checks that
        // all three containers were attached.
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        assertTrue(shown.containsAll(Arrays.asList(service.deleteContainer, service.panelContainer, service.bubbleContainer)));
        // 1070 is the id the service passed when it went to the foreground.
        assertEquals(1070, shadowOf(service).getLastForegroundNotificationId());

        service.bubbleContainer.performClick();
        assertEquals(View.VISIBLE, service.panelContainer.getVisibility());
        // The open strings (fret 0: E B G D A E) hold A major's A and E.
        LinearLayout nut = (LinearLayout) service.fretboardRows.getChildAt(0);
        // Each of the six children of the nut row holds a txt_title label that is visible only for
        // a marked note; the labels are read in child order.
        List<String> marked = new ArrayList<>();
        for (int string = 0; string < 6; string++) {
            TextView label = nut.getChildAt(string).findViewById(R.id.txt_title);
            if (label.getVisibility() == View.VISIBLE) {
                marked.add(label.getText().toString());
            }
        }
        // Only children 0, 4 and 5 (E, A, E) are visible, so those three labels come back in that
        // order.
        assertEquals(Arrays.asList("E", "A", "E"), marked);
    }
}
