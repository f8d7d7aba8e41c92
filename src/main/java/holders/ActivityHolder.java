package holders;

import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.backtrackit.activities.MetronomeActivity;
import com.zallatix.backtrackit.metronome.MetronomeService;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * A screen's listener; kind tells which:
 * <ul>
 * <li>5: the metronome's tempo picker: the tempo is kept and, while the metronome runs, sent to
 * it a moment later (so turning the wheel sends one change);</li>
 * <li>26, 27: hands a value (26) or an error (27) on to a Kotlin function;</li>
 * <li>28: the end of a stream (nothing more to do).</li>
 * </ul>
 */
public final class ActivityHolder implements NumberPicker.OnValueChangeListener, Consumer<Object>, Action {
    public final int kind;
    public final Object target;

    public ActivityHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (kind != 5) {
            return;
        }
        MetronomeActivity activity = (MetronomeActivity) target;
        activity.tempoValue = (short) newVal;
        if (MetronomeService.IS_RUNNING) {
            activity.handler.removeCallbacks(activity.updateRunnable);
            activity.handler.postDelayed(activity.updateRunnable, 300L);
        }
    }

    @Override
    public void accept(Object value) {
        if ((kind == 26 || kind == 27) && target instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) target).invoke(value);
        }
    }

    @Override
    public void run() {
    }
}
