package homepage;

import app.support.BackingTrackPageListener;

/**
 * A screen that covers itself with a loading overlay while a full-screen ad loads (the tempos
 * grid): the ad's loading callbacks land on the overlay methods.
 */
public interface HomeListener extends BackingTrackPageListener {

    void showLoadingOverlay();

    void hideLoadingOverlay();

    void hideOverlay();

    @Override
    default void showLoading() {
        showLoadingOverlay();
    }

    @Override
    default void hideLoading() {
        hideLoadingOverlay();
    }

    @Override
    default void dismissLoading() {
        hideOverlay();
    }
}
