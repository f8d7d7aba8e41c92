package androidx.appcompat.app;

/**
 * The support action bar under the short member names the decompiled code calls on it; each one
 * hands on to the real ActionBar.
 */
public final class ActionBarCalls {
    public final ActionBar actionBar;

    public ActionBarCalls(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled(enabled). */
    public void m(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled(false): the screen shows its own title. */
    public void n() {
        actionBar.setDisplayShowTitleEnabled(false);
    }

    /** setSubtitle(subtitle). */
    public void p(CharSequence subtitle) {
        actionBar.setSubtitle(subtitle);
    }

    /** setTitle(title). */
    public void q(CharSequence title) {
        actionBar.setTitle(title);
    }
}
