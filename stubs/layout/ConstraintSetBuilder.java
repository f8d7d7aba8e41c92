package layout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Thin stand-in for ConstraintSet as the premium page uses it: constraints by view id (removing one
 * clears that view's constraints), connections, and sizes, all applied at once by applyTo.
 */
public final class ConstraintSetBuilder {
    public final ConstraintSet set = new ConstraintSet();
    public final ArrayList<Integer> cleared = new ArrayList<>();
    public final HashMap<Integer, Constraint> constraints = new HashMap<Integer, Constraint>() {
        @Override
        public Constraint remove(Object key) {
            cleared.add((Integer) key);
            return super.remove(key);
        }
    };
    private final ArrayList<int[]> connections = new ArrayList<>();

    public void clone(ConstraintLayout layout) {
        set.clone(layout);
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        connections.add(new int[]{startId, startSide, endId, endSide, -1});
    }

    public void connectWithMargin(int startId, int startSide, int endId, int endSide, int margin) {
        connections.add(new int[]{startId, startSide, endId, endSide, margin});
    }

    public Constraint getConstraint(int id) {
        Constraint constraint = constraints.get(id);
        if (constraint == null) {
            constraint = new Constraint();
            constraints.put(id, constraint);
        }
        return constraint;
    }

    /**
     * Recorded changes run only here and in a fixed order: clears, then connections, then sizes.
     * ConstraintSet itself applies each call at once, in call order, so a clear requested after a
     * connect still runs first in this stub.
     */
    public void applyTo(ConstraintLayout layout) {
        for (Integer id : cleared) {
            set.clear(id);
        }
        for (int[] c : connections) {
            if (c[4] >= 0) {
                set.connect(c[0], c[1], c[2], c[3], c[4]);
            } else {
                set.connect(c[0], c[1], c[2], c[3]);
            }
        }
        for (java.util.Map.Entry<Integer, Constraint> entry : constraints.entrySet()) {
            Layout size = entry.getValue().layout;
            if (size.width != Layout.UNSET) {
                set.constrainWidth(entry.getKey(), size.width);
            }
            if (size.height != Layout.UNSET) {
                set.constrainHeight(entry.getKey(), size.height);
            }
        }
        set.applyTo(layout);
    }

    /** The constraint kept for one view. */
    public static final class Constraint {
        public final Layout layout = new Layout();
    }

    /** Width and height of a view; UNSET leaves the layout's own value. */
    public static final class Layout {
        public static final int UNSET = Integer.MIN_VALUE;
        public int width = UNSET;
        public int height = UNSET;
    }
}
