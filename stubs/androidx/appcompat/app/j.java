package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * AppCompatActivity under the short name the decompiled code uses for it, with the short names
 * of the calls the code makes on it: D0 is setSupportActionBar, C0 getSupportActionBar and z0
 * getSupportFragmentManager.
 */
public class j extends AppCompatActivity {

    /** setSupportActionBar(toolbar). */
    public void D0(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar(), answering to the short member names. */
    public ActionBarCalls C0() {
        return new ActionBarCalls(getSupportActionBar());
    }

    /** getSupportFragmentManager(). */
    public FragmentManager z0() {
        return getSupportFragmentManager();
    }
}
