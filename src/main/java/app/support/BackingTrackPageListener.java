package app.support;

/**
 * Marks the screens that can open a backing track's page and get its result back. Such a screen
 * is also told while a full-screen ad loads before the page opens: showLoading, hideLoading when
 * it is shown, dismissLoading when it fails. Screens name these three showProgress / hideProgress
 * / cancelProgress or showEmptyView / hideEmptyView / hideEmptyList; each name falls back to the
 * next, so a screen overrides whichever it uses.
 */
public interface BackingTrackPageListener {

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void dismissLoading() {
        cancelProgress();
    }

    default void showProgress() {
        showEmptyView();
    }

    default void hideProgress() {
        hideEmptyView();
    }

    default void cancelProgress() {
        hideEmptyList();
    }

    default void showEmptyView() {
    }

    default void hideEmptyView() {
    }

    default void hideEmptyList() {
    }

    /** Hides the progress shown while a purchase is checked. */
    default void hidePurchaseProgress() {
    }
}
