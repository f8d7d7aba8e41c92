/*
 * Handles the click that submits the text typed into an EditText for one Loop in
 * LoopsListActivity. Non-empty text becomes a PlaylistOperation on the app-wide AppRepository.
 * That operation runs through a CallableSource on the default Rx scheduler, and its outcome is
 * delivered on the main scheduler to a LoopsCallback tied to the activity's LoopsRepository. The
 * actionBarHelper is dismissed right after scheduling, without waiting for the outcome. Empty text
 * leaves the field open and shows an error instead.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import loops.LoopsRepository;
import app.rxhelpers.RxSchedulers;
import app.rxops.ScheduledSource;
import app.rxschedulers.RxMainScheduler;
import app.rxsource.CallableSource;
import app.tasks2.AppRepository;
import app.tasks2.PlaylistOperation;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.LoopsListActivity;
import com.zallatix.backtrackit.data.LoopsCallback;
import com.zallatix.backtrackit.objects.Loop;

public final class AddLoopClickListener implements View.OnClickListener {
    public final EditText input;
    public final LoopsListActivity activity;
    public final Loop loop;

    public AddLoopClickListener(LoopsListActivity loopsListActivity, EditText editText, Loop loop) {
        this.activity = loopsListActivity;
        this.input = editText;
        this.loop = loop;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = input;

        // Only a zero-length string is rejected; text made only of spaces still goes through.
        if (!editText.getText().toString().isEmpty()) {
            LoopsListActivity loopsListActivity = activity;
            LoopsRepository loopsRepository = loopsListActivity.loopsPresenter;
            Loop loop = this.loop;
            String obj = editText.getText().toString();
            loopsRepository.getClass();
            AppRepository appRepository = BacktrackitApp.databaseHelper;
            appRepository.getClass();
            PlaylistOperation operation = new PlaylistOperation(appRepository, loop, obj, 2, false);
            new ScheduledSource(new CallableSource(2, operation), 0, RxSchedulers.defaultScheduler()).runOn(RxMainScheduler.instance).subscribe(new LoopsCallback(loopsRepository, 2));
            loopsListActivity.actionBarHelper.dismiss();
            return;
        }
        // The error text comes from a string resource, and nothing is dismissed, so the user can
        // correct the input and click again.
        editText.setError(activity.getString(2131951964));
    }
}
