/*
 * Lets HomeFragment queue a view change to run later; HomeFragment.showMessage posts one through
 * View.post with mode 1 so the login-needed error state is applied on the UI thread.
 */
package cyvotec;

import android.view.View;

import com.zallatix.backtrackit.R;

public final class DeferredViewUpdate implements Runnable {

    public final int mode;
    public final HomeFragment owner;

    public DeferredViewUpdate(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 reloads through the presenter, any other mode shows the error state.
        switch (this.mode) {
            case 0:
                // presenter is only assigned in HomeFragment.onActivityCreated, so mode 0 must not
                // run before that.
                this.owner.presenter.d(true);
                break;
            default:
                HomeFragment fragment = this.owner;
                // getString can throw once the fragment is detached; the catch makes a late run
                // end quietly instead of crashing.
                try {
                    fragment.showProgress(false);
                    fragment.messageText.setVisibility(View.VISIBLE);
                    fragment.messageText.setText(fragment.getString(R.string.login_needed));
                    fragment.actionButton.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
        }
    }
}
