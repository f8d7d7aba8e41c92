/*
 * Plays one ear-training round with the heard interval's own button and a second round with a
 * different interval's button, checking the feedback text and the running score each time. The
 * activity is started with the intent the Music Tools screen produces when its interval exercise
 * is tapped. The test reads the activity's current interval and interval names directly, so it
 * knows which button is right.
 */
package com.zallatix.backtrackit.activities.eartraining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ScaleToolsTest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ear training from the Music Tools tab: the interval heard is named right, then in the next round
 * wrong, and the score follows.
 */
@RunWith(RobolectricTestRunner.class)
public class EarTrainingTest {

    /** The button showing this text. */
    private static View button(EarTrainingActivity activity, String text) {
        // findViewsWithText matches any view whose text contains the given text, ignoring case, so
        // a longer label holding the name can be found too.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Only a Button whose full text equals the name is taken.
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void roundsCheckTheNamedIntervalAndKeepScore() {
        EarTrainingActivity ear = Robolectric.buildActivity(EarTrainingActivity.class,
                ScaleToolsTest.clickTool(R.id.intervalExercise)).setup().get();
        TextView question = ear.questionText;

        // interval counts from 1, so the heard name sits one place lower in the array.
        String heard = ear.intervals[ear.interval - 1];
        button(ear, heard).performClick();
        assertEquals("Correct: " + heard, question.getText().toString());
        assertEquals("Score: 1 / 1", ear.scoreText.getText().toString());

        button(ear, "Next").performClick();
        heard = ear.intervals[ear.interval - 1];
        // interval % length is the entry after the heard one, wrapping to the first: with 12 names
        // and interval 12 it picks index 0, and with interval 3 it picks index 3 while the heard
        // name is at index 2.
        String other = ear.intervals[ear.interval % ear.intervals.length];
        button(ear, other).performClick();
        assertEquals("Wrong, it was a " + heard, question.getText().toString());
        assertEquals("Score: 1 / 2", ear.scoreText.getText().toString());
    }
}
