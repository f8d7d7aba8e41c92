package tasks;

import com.zallatix.backtrackit.chordslooper.ui.customviews.DownloadProgressView;
import com.zallatix.backtrackit.downloadservice.DownloadService;

/**
 * Repeating task of the download banner (kind 1): copies the running download's progress to the
 * banner's progress bar and runs again every half second until the banner's handler is cleared
 * (when the download ends or the view is detached).
 */
public final class HideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HideRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        DownloadProgressView view = (DownloadProgressView) this.target;
        if (view.progressBar != null) {
            view.progressBar.setProgress(DownloadService.downloadProgress);
        }
        view.handler.postDelayed(this, 500L);
    }
}
