/*
 * Gives every RecyclerView item the same offset on all four sides. The offset comes from a
 * dimension resource that is converted to whole pixels once, when the decoration is built.
 */
package app.ui3;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BacktrackitBaseActivity;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(BacktrackitBaseActivity activity, @DimenRes int spacing) {
        this.spacing = activity.getResources().getDimensionPixelSize(spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spacing = this.spacing;
        // Each side gets the full spacing, so two neighbouring items end up 2 × spacing apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
