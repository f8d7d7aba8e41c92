/*
 * View contract for toggling a progress indicator and showing a message chosen by an int.
 */
package com.zallatix.backtrackit.data;

public interface LoadingView {
    void showProgress(boolean progress);
    void showMessage(int i);
}
