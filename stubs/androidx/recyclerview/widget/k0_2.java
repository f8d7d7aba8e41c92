package androidx.recyclerview.widget;

import android.view.MotionEvent;

/**
 * Thin stand-in for RecyclerView.OnItemTouchListener under its shortened name: a is
 * onInterceptTouchEvent and b is onRequestDisallowInterceptTouchEvent, without the RecyclerView
 * argument. The real callbacks hand on to them.
 */
public interface k0_2 extends RecyclerView.OnItemTouchListener {
    boolean a(MotionEvent event);

    void onTouchEvent(MotionEvent event);

    void b(boolean disallowIntercept);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return a(event);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        b(disallowIntercept);
    }
}
