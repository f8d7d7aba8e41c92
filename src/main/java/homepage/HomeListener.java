package homepage;

import app.homepage.TempoCallbacks;
import app.support.BackingTrackPageListener;

/**
 * A screen that covers itself with a loading overlay while a full-screen ad loads (the tempos
 * grid): the ad's loading callbacks land on the overlay methods. As TempoCallbacks it is the tempo
 * grid's selection, which a tempo cell opens.
 */
public interface HomeListener extends BackingTrackPageListener, TempoCallbacks {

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
