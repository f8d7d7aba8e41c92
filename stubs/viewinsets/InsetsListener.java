package viewinsets;

import android.view.View;

/**
 * Stand-in for material's ViewUtils.OnApplyWindowInsetsListener (library internal).
 */
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
