/*
 * Draws a row of dashes centred in a strip along the list's bottom edge, one dash per adapter
 * item. The c override makes room for that strip, and e draws it. The highlight is split between
 * two dashes in proportion to how far the first visible child has scrolled off its left edge. The
 * code expects a LinearLayoutManager.
 */
package app.ui3;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.u0_2;

// Draws one dash per item below the list and highlights the current one.
public final class PageIndicatorDecoration extends e0_2 {

    /**
     * Sizes are converted from dp with the system display density, which is read once when the
     * class loads.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public final int indicatorHeight;

    public final float indicatorWidth;

    public final float indicatorSpacing;

    public final AccelerateDecelerateInterpolator interpolator;

    public final Paint paint;

    public PageIndicatorDecoration() {
        // Dashes are 12 dp long, the strip is 12 dp high (truncated to whole pixels), and gaps are
        // 4 dp.
        float f = 12.0f * DENSITY;
        this.indicatorHeight = (int) f;
        this.indicatorWidth = f;
        this.indicatorSpacing = 4.0f * DENSITY;
        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.0f * DENSITY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public final void c(Rect rect, View view, RecyclerView recyclerView, u0_2 state) {
        super.c(rect, view, recyclerView, state);
        // After the superclass fills the rect, its bottom is overwritten with the strip height.
        rect.bottom = this.indicatorHeight;
    }

    @Override
    public final void e(Canvas canvas, RecyclerView recyclerView) {
        int itemCount = recyclerView.getAdapter().getItemCount();
        float f = this.indicatorWidth;
        // The starting x centres the whole row. With density 2, three items and a list 1000 px
        // wide, the row is 3*24+2*8 = 88 px, so drawing starts at (1000-88)/2 = 456.
        float width = (recyclerView.getWidth() - (Math.max(0, itemCount - 1) * this.indicatorSpacing + itemCount * f)) / 2.0f;
        // The dashes run through the middle of the reserved strip.
        float height = ((float) recyclerView.getHeight()) - (((float) this.indicatorHeight) / 2.0f);
        float childWidth = width;
        Paint paint = this.paint;
        paint.setColor(301989887);
        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(childWidth, height, childWidth + f, height, paint);
            childWidth += this.indicatorSpacing + f;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // Nothing is highlighted while no item is visible.
        if (position == -1) {
            return;
        }
        View child = linearLayoutManager.findViewByPosition(position);
        int left = child.getLeft();
        int width2 = child.getWidth();
        int distance = (left * -1);
        // Progress is how far the child has moved left, as a fraction of its width, eased by the
        // interpolator. A child exactly aligned gives 0 and a single full highlight.
        float interpolation = this.interpolator.getInterpolation(((float) distance) / ((float) width2));
        int i2 = position % itemCount;
        paint.setColor(1728053247);
        if (interpolation == 0.0f) {
            float f2 = width + ((f + this.indicatorSpacing) * ((float) i2));
            canvas.drawLine(f2, height, f2 + f, height, paint);
            return;
        }
        // While scrolling, the active dash shrinks and the next one grows.
        float f3 = width + ((f + this.indicatorSpacing) * ((float) i2));
        // The current dash's highlight is cut from the left as progress grows. At progress 0.5
        // with 24 px dashes, only its right 12 px stay bright.
        canvas.drawLine(f3 + (f * interpolation), height, f3 + f, height, paint);
        // The last dash has no following dash to grow into.
        if (i2 < itemCount - 1) {
            float f4 = f3 + (this.indicatorSpacing + f);
            canvas.drawLine(f4, height, f4 + (f * interpolation), height, paint);
        }
    }
}
