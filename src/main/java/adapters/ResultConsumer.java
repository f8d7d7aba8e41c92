package adapters;

import com.zallatix.backtrackit.data.DownloadableItem;
import com.zallatix.backtrackit.downloadservice.DownloadService;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of one background download for DownloadService. Kind 22 serves catalog
 * items and kind 23 split-track stems; both report the result code (1 downloaded, 2 already there,
 * -1 failed or cancelled) to DownloadService.handleDownloadComplete and an exception to
 * handleDownloadError. It is the service's current task handle: it counts as disposed as soon as
 * the result is in, so the service can start the next queued item from the callback.
 */
public final class ResultConsumer implements SingleObserver<Object>, Disposable {
    public final int kind;
    public final DownloadService service;
    public final DownloadableItem item;
    public final boolean flag;
    public Disposable upstream;
    public volatile boolean disposed;

    public ResultConsumer(int kind, DownloadService service, DownloadableItem item, boolean flag) {
        this.kind = kind;
        this.service = service;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        service.currentDisposable = this;
    }

    @Override
    public void onSuccess(Object result) {
        disposed = true;
        DownloadService.handleDownloadComplete(service, item, result instanceof Integer ? (Integer) result : -1);
    }

    @Override
    public void onError(Throwable e) {
        disposed = true;
        e.printStackTrace();
        DownloadService.handleDownloadError(service, item);
    }

    @Override
    public void dispose() {
        disposed = true;
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
