package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Thin stand-in for RecyclerView.ItemDecoration under its obfuscated name: c(...) is
 * getItemOffsets and e(...) draws over the list (onDrawOver).
 */
public abstract class e0_2 extends RecyclerView.ItemDecoration {

    public void c(Rect outRect, View view, RecyclerView parent, u0_2 state) {
        super.getItemOffsets(outRect, view, parent, state.state);
    }

    public void e(Canvas canvas, RecyclerView parent) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        c(outRect, view, parent, new u0_2(state));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        e(canvas, parent);
    }
}
