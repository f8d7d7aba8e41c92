package composeadapters;

import androidx.compose.ui.Modifier;

/**
 * Compose's fillMaxWidth / fillMaxSize modifiers, whose own class (FillElement) is internal to
 * Compose: the modifier the layout helpers give, typed as the app's code names it.
 */
public final class FillElement extends b0.n_2 {
    public FillElement(Modifier modifier) {
        super(modifier);
    }
}
