package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zallatix.backtrackit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cyvotec.CyvoTecFragment;
import homepage.HomePagerAdapter;

/** The scale screens opened from the Music Tools tab. */
@RunWith(RobolectricTestRunner.class)
public class ScaleToolsTest {

    /** Clicks a Music Tools tile of a fresh MainActivity and returns the activity it started. */
    public static Intent clickTool(int tileId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        CyvoTecFragment tools = (CyvoTecFragment) ((HomePagerAdapter) main.viewPager.getAdapter()).getFragment(1);
        tools.getView().findViewById(tileId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void pianoScaleOfCMajorShowsItsNotesAndPlaysThemInOrder() {
        Intent intent = clickTool(R.id.pianoScales);
        ScaleActivity scale = Robolectric.buildActivity(ScaleActivity.class, intent).setup().get();
        scale.keySpinner.setSelection(3);
        ShadowLooper.idleMainLooper();
        TextView label = (TextView) scale.container.getChildAt(1);
        assertEquals("C  D  E  F  G  A  B", label.getText().toString());

        // Play: one player per note, C2 up to C3, chained in that order; the first one starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        scale.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < scale.presenter.players.length; i++) {
            names.add(scale.scaleNotes[i].name);
            assertEquals(String.valueOf(scale.scaleNotes[i].resourceId),
                    shadowOf(scale.presenter.players[i]).getSourceUri().getLastPathSegment());
        }
        assertEquals(Arrays.asList("C2", "D2", "E2", "F2", "G2", "A2", "B2", "C3"), names);
        assertTrue(scale.presenter.players[0].isPlaying());
        assertFalse(scale.actionButton.isEnabled());
        // The last note's end unlocks the play button.
        shadowOf(scale.presenter.players[7]).invokeCompletionListener();
        assertTrue(scale.actionButton.isEnabled());
    }

    @Test
    public void guitarScaleOfAMinorMarksItsFrets() {
        Intent intent = clickTool(R.id.guitarScales);
        ScaleActivity scale = Robolectric.buildActivity(ScaleActivity.class, intent).setup().get();
        scale.scaleSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        // Standard tuning, strings from high E: on the high E string the notes of A minor.
        assertEquals(Arrays.asList("0 E", "1 F", "3 G", "5 A", "7 B", "8 C", "10 D", "12 E"),
                ChordScreensTest.marks(scale.fretboardView, 0));
    }
}
