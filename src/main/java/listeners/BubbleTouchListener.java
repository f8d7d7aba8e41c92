package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService;

/**
 * Drags the floating fretboard's bubble around the screen. While it moves, the delete bar shows
 * at the bottom; letting go over it closes the floating fretboard. A touch that barely moves is a
 * tap and opens or closes the panel.
 */
public final class BubbleTouchListener implements View.OnTouchListener {
    /** Movement below this many pixels is a tap. */
    private static final int TAP_SLOP = 10;

    public final FloatingFaceBubbleService service;
    private int startX;
    private int startY;
    private boolean moved;

    public BubbleTouchListener(FloatingFaceBubbleService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        FloatingFaceBubbleService service = this.service;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.startX = service.bubbleParams.x;
                this.startY = service.bubbleParams.y;
                service.touchStartX = (int) event.getRawX();
                service.touchStartY = (int) event.getRawY();
                this.moved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) event.getRawX() - service.touchStartX;
                int dy = (int) event.getRawY() - service.touchStartY;
                if (!this.moved && Math.abs(dx) < TAP_SLOP && Math.abs(dy) < TAP_SLOP) {
                    return true;
                }
                this.moved = true;
                service.bubbleParams.x = this.startX + dx;
                service.bubbleParams.y = this.startY + dy;
                service.windowManager.updateViewLayout(service.bubbleContainer, service.bubbleParams);
                service.deleteContainer.setVisibility(View.VISIBLE);
                return true;
            }
            case MotionEvent.ACTION_UP:
                service.deleteContainer.setVisibility(View.GONE);
                if (!this.moved) {
                    view.performClick();
                } else if (isOverDeleteBar(service, (int) event.getRawY())) {
                    service.stopSelf();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                service.deleteContainer.setVisibility(View.GONE);
                return true;
            default:
                return false;
        }
    }

    /** Whether a point at rawY lies over the delete bar along the bottom of the screen. */
    private static boolean isOverDeleteBar(FloatingFaceBubbleService service, int rawY) {
        int barHeight = service.deleteContainer.getHeight();
        if (barHeight <= 0) {
            barHeight = service.screenHeight / 10;
        }
        return rawY >= service.screenHeight - barHeight;
    }
}
