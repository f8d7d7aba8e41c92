/*
 * Inflates the intro page and plays a staggered entrance in which the icon, title and subtitle
 * each fade in while rising 30 px over 500 ms.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class IntroFragment extends Fragment {
   public ImageView iconImage;
   public TextView subtitleText;
   public TextView titleText;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      // The view references are stored again each time the view is recreated.
      group = (ViewGroup)inflater.inflate(2131558691, group, false);
      this.iconImage = (ImageView)group.findViewById(2131362281);
      this.titleText = (TextView)group.findViewById(2131362955);
      this.subtitleText = (TextView)group.findViewById(2131362092);
      this.iconImage.setAlpha(0.0F);
      this.iconImage.setTranslationY(30.0F);
      // Start delays of 0, 100 and 200 ms give the cascade, so the last view settles at 700 ms.
      ViewPropertyAnimator iconAnimator = this.iconImage.animate().alpha(1.0F).translationY(0.0F);
      long duration = 500L;
      iconAnimator.setDuration(500L).start();
      this.titleText.setAlpha(0.0F);
      this.titleText.setTranslationY(30.0F);
      this.titleText.animate().alpha(1.0F).translationY(0.0F).setDuration(duration).setStartDelay(100L).start();
      this.subtitleText.setAlpha(0.0F);
      this.subtitleText.setTranslationY(30.0F);
      this.subtitleText.animate().alpha(1.0F).translationY(0.0F).setDuration(duration).setStartDelay(200L).start();
      return group;
   }
}
