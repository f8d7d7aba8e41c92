package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompatDelegateImpl's panel state (not public): a the feature id, h the panel's
 * menu.
 */
public class A_2 {
    public int a;
    public MenuBuilder h;
}
