/*
 * Robolectric tests that open the chord quiz fragment and drive its Compose UI through the
 * semantics tree, as taps would. shown() idles the looper, finds the Compose root inside the
 * fragment container and flattens its nodes. texts() joins their labels, and tap() clicks the
 * clickable node whose subtree holds a label. Questions load from a local catalog server that is
 * started on the app's API port; state is read from the view model's state flow.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import chords.ChordQuestion;
import Y6.ChordQuizUiState;
import Y6.ChordQuizViewModel;
import Y6.LoadQuizCoroutine;
import Y6.QuizFragment;
import server.CatalogServer;

/**
 * The chord quiz from the Music Tools tab: its questions come from the catalog server, right and
 * wrong answers make the score, the next question's chord plays, and after the last question the
 * results page shows the score; a failed load offers a retry that loads them. Answers and the next
 * question are tapped on the quiz screen's tiles and button.
 */
@RunWith(RobolectricTestRunner.class)
public class ChordQuizTest {

    /**
     * The activity that the latest openQuiz built; shown() looks for the Compose tree inside it.
     */
    private ChordQuizActivity screen;

    /**
     * Opens the quiz with the intent the Music Tools tab's chord quiz tile sends, then takes the
     * view model from the fragment in fragment_container.
     */
    private ChordQuizViewModel openQuiz() {
        screen = Robolectric.buildActivity(ChordQuizActivity.class,
                ScaleToolsTest.clickTool(R.id.chordsQuiz)).setup().get();
        QuizFragment fragment = (QuizFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return (ChordQuizViewModel) fragment.viewModelProvider.getValue();
    }

    private static ChordQuizUiState state(ChordQuizViewModel quiz) {
        // The current UI state held by the view model's state flow.
        return (ChordQuizUiState) quiz.stateFlow.getValue();
    }

    /** The quiz screen's composed nodes, after a few frames. */
    private List<SemanticsNode> shown() {
        // Idling 200 ms of main looper time lets Compose recompose and lay out before the tree is
        // read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View view = screen.findViewById(R.id.fragment_container);
        // Follows first children down until it reaches the Compose host view, which exposes the
        // semantics.
        while (!(view instanceof RootForTest)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        List<SemanticsNode> nodes = new ArrayList<>();
        // Unmerged nodes keep each text as its own node, so labels inside a clickable tile can
        // still be found.
        collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        return nodes;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> nodes) {
        // Parent before children, so a node's own text comes before the texts nested under it.
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, nodes);
        }
    }

    /** The texts of the nodes, one string. */
    private static String texts(List<SemanticsNode> nodes) {
        StringBuilder texts = new StringBuilder();
        for (SemanticsNode node : nodes) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                // The text property holds a list, so each label prints in brackets and is followed
                // by a bar, e.g. "[C Major]|".
                texts.append(node.getConfig().get(SemanticsProperties.INSTANCE.getText())).append('|');
            }
        }
        return texts.toString();
    }

    private static void waitForLoad(ChordQuizViewModel quiz) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about five seconds), while loading or while neither
        // questions nor an error have arrived. The main looper is idled each time so that results
        // posted to it are delivered.
        for (int i = 0; i < 100 && (state(quiz).loading || state(quiz).questions.isEmpty() && state(quiz).loadError == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps the shown tile or button that reads label, as a finger would. */
    private void tap(String label) {
        // A clickable node matches if its subtree's texts hold the label in brackets, so "C Major"
        // does not match "[C Major 7]".
        for (SemanticsNode node : shown()) {
            List<SemanticsNode> inside = new ArrayList<>();
            collect(node, inside);
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && texts(inside).contains("[" + label + "]")) {
                // The click action is invoked directly, and the looper is idled so the change is
                // composed before the next tap.
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // The failure message lists every shown text, to show what was on screen.
        throw new AssertionError("no " + label + " in " + texts(shown()));
    }

    @Test
    public void rightAndWrongAnswersMakeTheScoreShownOnTheResultsPage() throws Exception {
        // Serves the test catalog on the port of the app's API base URL, which the quiz loads
        // from.
        CatalogServer catalog = new CatalogServer().start(new File("src/test/resources/catalog"),
                URI.create(BacktrackitApp.apiBaseUrl).getPort());
        try {
            ChordQuizViewModel quiz = openQuiz();
            waitForLoad(quiz);
            // The test catalog holds three questions.
            assertEquals(3, state(quiz).questions.size());
            tap("C Major");   // right
            tap("Next");
            // the next question's chord plays
            assertEquals(((ChordQuestion) state(quiz).questions.get(1)).chord.audioUrl,
                    quiz.player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertTrue(quiz.player.getPlayWhenReady());
            tap("F Major");   // wrong: A Minor
            tap("Next");
            tap("G Dominant 7");   // right
            tap("Next");
            // After the third Next the results page shows 2 of 3 right, the first and third
            // answers. Level 1 held questions one and two (1 / 2), and level 2 held question three
            // (1 / 1).
            String results = texts(shown());
            assertTrue(results, results.contains("[2 / 3 correct]"));
            assertTrue(results, results.contains("[Level 1]|[1 / 2]|[Level 2]|[1 / 1]"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the port taken.
            catalog.stop();
        }
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoadsTheQuestions() throws Exception {
        // No catalog server is running yet, so the load fails and the error text is shown.
        ChordQuizViewModel quiz = openQuiz();
        waitForLoad(quiz);
        assertTrue(texts(shown()).contains(LoadQuizCoroutine.LOAD_ERROR));

        // The server starts only after the failure, so only the retry can reach it.
        CatalogServer catalog = new CatalogServer().start(new File("src/test/resources/catalog"),
                URI.create(BacktrackitApp.apiBaseUrl).getPort());
        try {
            // Unlike tap(), this matches on a node's direct children only, and it clicks every
            // match.
            for (SemanticsNode node : shown()) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                        && texts(node.getChildren()).contains("Retry")) {
                    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                }
            }
            // The retried load is awaited the same way as the first one.
            waitForLoad(quiz);
            assertEquals(3, state(quiz).questions.size());
        } finally {
            catalog.stop();
        }
    }
}
