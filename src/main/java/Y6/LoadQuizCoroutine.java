package Y6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import chords.ChordQuestion;

/**
 * Coroutine body of ChordQuizViewModel.loadQuestions: marks the state as loading, fetches the
 * questions on the IO dispatcher through LoadQuestionsCoroutine, and then either starts a new
 * round with them (each question gets a random background colour index) or records the error.
 */
public final class LoadQuizCoroutine extends W7.i_2 {
    /** Number of background colours the quiz screen picks from. */
    public static final int COLOR_COUNT = 5;
    /** What the quiz screen shows when the questions cannot be fetched. */
    public static final String LOAD_ERROR = "Could not load the quiz. Check your connection and try again.";

    public final ChordQuizViewModel viewModel;
    public int label;

    public LoadQuizCoroutine(ChordQuizViewModel viewModel, U7.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((LoadQuizCoroutine) j((U7.c_2) completion, scope)).l(Unit.INSTANCE);
    }

    @Override
    public final U7.c_2 j(U7.c_2 completion, Object scope) {
        return new LoadQuizCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object l(Object result) {
        r8.M_2 stateFlow = this.viewModel.stateFlow;
        Object response;
        try {
            switch (this.label) {
                case 0: {
                    o4.e_2.C(result);
                    // Mask 1778 keeps every field but loading and loadError.
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.h(current, ChordQuizUiState.copy((ChordQuizUiState) current, 0, true, null,
                            null, false, 0, 0, null, 1778)));
                    this.label = 1;
                    response = BuildersKt.withContext(Dispatchers.getIO(),
                            new LoadQuestionsCoroutine(this.viewModel, null), this);
                    if (response == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return response;
                    }
                    break;
                }
                case 1:
                    o4.e_2.C(result);
                    response = result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (CancellationException cancelled) {
            throw cancelled;
        } catch (Throwable error) {
            error.printStackTrace();
            String message = LOAD_ERROR;
            Object current;
            do {
                current = stateFlow.getValue();
            } while (!stateFlow.h(current, ChordQuizUiState.copy((ChordQuizUiState) current, 0, false, message,
                    null, false, 0, 0, null, 1778)));
            return Unit.INSTANCE;
        }
        List questions = parseQuestions(response);
        Random random = new Random();
        List colorIndices = new ArrayList();
        for (int n = 0; n < questions.size(); n++) {
            colorIndices.add(random.nextInt(COLOR_COUNT));
        }
        stateFlow.setValue(new ChordQuizUiState(questions, 0, false, null, null, false, 0, 0, colorIndices, false,
                new LinkedHashMap()));
        return Unit.INSTANCE;
    }

    /**
     * Reads the quiz server's answer as Gson hands it over: a list of questions, or an object with
     * a "questions" list. Each question has "chord" (root, quality, audioUrl), "options" (a list of
     * chords), "answerIndex" and "difficulty"; entries that are not objects are skipped.
     */
    public static List parseQuestions(Object response) {
        Object list = response;
        if (response instanceof Map) {
            list = ((Map) response).get("questions");
        }
        List questions = new ArrayList();
        if (!(list instanceof Collection)) {
            return questions;
        }
        for (Object item : (Collection) list) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map map = (Map) item;
            List options = new ArrayList();
            Object optionList = map.get("options");
            if (optionList instanceof Collection) {
                for (Object option : (Collection) optionList) {
                    Z6.Chord chord = parseChord(option);
                    if (chord != null) {
                        options.add(chord);
                    }
                }
            }
            Object answer = map.get("answerIndex");
            int answerIndex = answer instanceof Number ? ((Number) answer).intValue() : 0;
            Object difficulty = map.get("difficulty");
            questions.add(new ChordQuestion(parseChord(map.get("chord")), options, answerIndex,
                    difficulty != null ? difficulty.toString() : null));
        }
        return questions;
    }

    private static Z6.Chord parseChord(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map map = (Map) value;
        Object root = map.get("root");
        Object quality = map.get("quality");
        Object audioUrl = map.get("audioUrl");
        return new Z6.Chord(root != null ? root.toString() : "", quality != null ? quality.toString() : "",
                audioUrl != null ? audioUrl.toString() : null);
    }
}
