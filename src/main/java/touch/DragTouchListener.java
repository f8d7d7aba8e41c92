package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener of a row's drag handle. Kind 1 (song rows in edit mode): pressing the handle starts
 * dragging the row with the ItemTouchHelper attached to the row's list, if the list has one.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public DragTouchListener(int kind, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        ViewParent parent = holder.itemView.getParent();
        if (!(parent instanceof RecyclerView)) {
            return false;
        }
        RecyclerView recyclerView = (RecyclerView) parent;
        // An ItemTouchHelper attaches itself to its list as an item decoration.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(i);
            if (decoration instanceof ItemTouchHelper) {
                ((ItemTouchHelper) decoration).startDrag(holder);
                return true;
            }
        }
        return false;
    }
}
