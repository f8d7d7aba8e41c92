package widgets;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Listens to a picker that steps through values; each new value is handed on to
 * postDelayedUpdate, which applies it after a short delay.
 */
public interface StepListener extends NumberPicker.OnValueChangeListener {
    void postDelayedUpdate(int value);

    @Override
    default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        postDelayedUpdate(newVal);
    }
}
