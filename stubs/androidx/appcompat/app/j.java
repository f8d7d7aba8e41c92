package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

/**
 * AppCompatActivity under the short name the decompiled code uses for it, with the short names
 * of the two action bar calls the code makes: D0 is setSupportActionBar, C0 getSupportActionBar.
 */
public class j extends AppCompatActivity {

    /** setSupportActionBar(toolbar). */
    public void D0(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** registerForActivityResult(contract, callback), giving the launcher as an activityresult.h_2. */
    public activityresult.h_2 y0(androidx.activity.result.contract.ActivityResultContract contract,
            androidx.activity.result.ActivityResultCallback callback) {
        return new activityresult.h_2(registerForActivityResult(contract, callback));
    }

    /** getSupportFragmentManager(). */
    public androidx.fragment.app.FragmentManager z0() {
        return getSupportFragmentManager();
    }

    /** getSupportActionBar(), answering to the short member names. */
    public ActionBarCalls C0() {
        return new ActionBarCalls(getSupportActionBar());
    }
}
