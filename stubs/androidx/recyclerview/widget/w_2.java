package androidx.recyclerview.widget;

import android.content.Context;

/**
 * RecyclerView's DividerItemDecoration under its obfuscated name.
 */
public class w_2 extends DividerItemDecoration {
    public w_2(Context context, int orientation) {
        super(context, orientation);
    }
}
