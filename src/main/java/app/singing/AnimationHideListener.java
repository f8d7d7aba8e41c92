/*
 * Reacts to the end of a watched animation by resetting the singing screen. The tuning and
 * celebration views get visibility 8, and the title and rating bar fade to transparent over 500
 * ms. The award count text and trophy animation are then redrawn from awardCount. A cancel changes
 * only the tuning view.
 */
package app.singing;

import android.animation.Animator;

import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

public final class AnimationHideListener implements Animator.AnimatorListener {
    public final SingingExerciseActivity activity;

    public AnimationHideListener(SingingExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.activity.tuningAnimation.setVisibility(8);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SingingExerciseActivity singingExerciseActivity = this.activity;
        singingExerciseActivity.tuningAnimation.setVisibility(8);
        singingExerciseActivity.celebrationAnimation.setVisibility(8);
        // setListener(null) clears any listener still attached to the view's reused property
        // animator, so this fade does not call back into it.
        singingExerciseActivity.titleText.animate().alpha(0.0f).setDuration(500L).setListener(null);
        singingExerciseActivity.ratingBar.animate().alpha(0.0f).setDuration(500L).setListener(null);
        singingExerciseActivity.awardCountText.setText(String.valueOf(singingExerciseActivity.awardCount));
        singingExerciseActivity.trophyAnimation.refresh();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
