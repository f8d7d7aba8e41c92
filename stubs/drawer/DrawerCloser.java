package drawer;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for DrawerLayout's edge drag callback (not public): the drag helper of one edge, the
 * edge's gravity and the layout.
 */
public class DrawerCloser {
    public ViewDragHelper dragger;
    public int gravity;
    public DrawerLayout drawerLayout;

    /** The drawer child whose absolute gravity matches gravity (3 left, 5 right), or null. */
    public View findDrawer(int gravity) {
        int absolute = Gravity.getAbsoluteGravity(gravity, drawerLayout.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, drawerLayout.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == absolute) {
                return child;
            }
        }
        return null;
    }
}
