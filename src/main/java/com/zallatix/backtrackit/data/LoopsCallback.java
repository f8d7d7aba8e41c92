/*
 * Handles RxJava Single results for the loops list screen, with kind choosing the behaviour. Kind
 * 0 loads loops: it stores the result on the LoopsRepository, then shows either a TrackListAdapter
 * over a copy or an empty-state text in LoopsListActivity. Every other kind treats the result as
 * the Boolean outcome of an action, toasts success or failure, and calls reload on success so the
 * list is fetched again. Only kind 0 keeps its subscription and shows errors inline; other kinds
 * report failures as a toast.
 */
package com.zallatix.backtrackit.data;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.MessageHelper;
import app.homepage.TrackListAdapter;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.LoopsListActivity;
import loops.LoopsRepository;

import java.util.ArrayList;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class LoopsCallback implements SingleObserver {
    /**
     * Kind 0 selects loop loading. Kind 1 and every other value select the Boolean action path,
     * and these differ only in the success string they toast.
     */
    public final int kind;
    public final LoopsRepository presenter;

    public LoopsCallback(LoopsRepository presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    private void attachDisposable(Disposable disposable) {}
    private void detachDisposable(Disposable disposable) {}

    @Override
    public final void onSubscribe(Disposable d) {
        switch (kind) {
            case 0:
                // Only the loading subscription is kept on the repository; action subscriptions
                // are not stored.
                presenter.disposable = d;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onError(Throwable e) {

        switch (kind) {
            default:
                // Action failures toast a generic error through the application context and leave
                // the list untouched.
                MessageHelper.showToast(BacktrackitApp.instance, 0, ((LoopsListActivity)
                        presenter.view).getString(2131951848));
                break;
            case 0:
                // A failed load shows the error text and hides the spinner, so the screen does not
                // stay in its loading state.
                Log.e("LoopsListPresenter:", "Error loading loops", e);
                LoopsListActivity activity = (LoopsListActivity) presenter.view;
                activity.emptyText.setText(activity.getString(2131951848));
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public final void onSuccess(Object obj) {

        Boolean result;
        LoopsRepository repository = presenter;

        switch (kind) {
            default:

                result = (Boolean) obj;
                // True selects the success string and false the error string; both are toasted,
                // but only success triggers reload.
                String errorMessage = ((LoopsListActivity) repository.view).getString(result ? 2131951992 : 2131951848);
                MessageHelper.showToast(BacktrackitApp.instance,0, errorMessage);
                if (result) {
                    repository.reload();
                }
                break;

            case 0:

                ArrayList loops = (ArrayList) obj;
                // The repository keeps the raw list, while the adapter gets a separate list with
                // the same elements, so adding to or removing from one does not change the other.
                repository.loops = loops;
                ArrayList loopsList = new ArrayList<>();
                loopsList.addAll((ArrayList) repository.loops);
                LoopsListActivity activity = (LoopsListActivity) repository.view;
                // The spinner is hidden on both the filled and the empty branch.
                activity.progressBar.setVisibility(View.GONE);

                if (!loopsList.isEmpty()) {
                    activity.loopsAdapter = new TrackListAdapter(loopsList, activity, 0);
                    activity.loopsRecyclerView.setVisibility(View.VISIBLE);
                    activity.emptyText.setVisibility(View.GONE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    activity.loopsRecyclerView.setLayoutManager(linearLayoutManager);
                    // A divider is added only when none exists, so repeated loads do not stack
                    // dividers.
                    if (activity.loopsRecyclerView.getItemDecorationCount() == 0) {
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                                linearLayoutManager.getOrientation());
                        activity.loopsRecyclerView.addItemDecoration(dividerItemDecoration);
                    }
                    activity.loopsRecyclerView.setAdapter(activity.loopsAdapter);
                }

                else {
                    // An empty result hides the list and shows the no-loops text instead.
                    activity.loopsRecyclerView.setVisibility(View.GONE);
                    activity.emptyText.setText(activity.getString(2131952181));
                    activity.emptyText.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;

            case 1:
                result = (Boolean) obj;

                // Same as the default path except for the success string; reload runs only when
                // the result is true.
                String message = ((LoopsListActivity) repository.view).getString(result ? 2131951988 : 2131951848);
                MessageHelper.showToast(BacktrackitApp.instance, 0, message);

                if (result) {
                    repository.reload();
                }
                break;
        }
    }
}
