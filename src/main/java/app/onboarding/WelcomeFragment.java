/*
 * Inflates the welcome page, loads an icon and a goals image from drawable resources through
 * Glide, and runs a timed entrance. The circle fades in from 80% scale over 600 ms. The title and
 * subtitle rise 30 px and fade in over 500 ms, starting at 200 and 400 ms. The icon grows from
 * zero scale over 400 ms from 600 ms, so everything settles by 1000 ms.
 */
package app.onboarding;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import imaging.ImageOptions;

public class WelcomeFragment extends Fragment {
   public TextView subtitleText;
   public ImageView iconImage;
   public TextView titleText;
   public View circleView;
   public ImageView imageView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      group = (ViewGroup)inflater.inflate(2131558702, group, false);
      this.imageView = (ImageView)group.findViewById(2131362306);
      this.titleText = (TextView)group.findViewById(2131362955);
      this.subtitleText = (TextView)group.findViewById(2131362896);
      this.iconImage = (ImageView)group.findViewById(2131362297);
      this.circleView = group.findViewById(2131362304);
      ImageOptions options = (ImageOptions)(new ImageOptions()).build();
      // This load is not guarded, while errors from the goals image load below are swallowed so
      // the page still appears.
      Glide.with(this).load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/backtrackit_icon_white_circle")).apply(options).into(this.iconImage);

      try {
         Glide.with(this).load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/onboarding_goals")).apply(options).into(this.imageView);
      } catch (Exception e) {
      }

      // Each view is hidden before its animation starts so it does not flash at full size on the
      // first frame.
      this.circleView.setAlpha(0.0F);
      this.circleView.setScaleX(0.8F);
      this.circleView.setScaleY(0.8F);
      this.circleView.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(600L).start();
      this.titleText.setAlpha(0.0F);
      this.titleText.setTranslationY(30.0F);
      ViewPropertyAnimator titleAnimator = this.titleText.animate().alpha(1.0F).translationY(0.0F);
      long duration = 500L;
      titleAnimator.setDuration(500L).setStartDelay(200L).start();
      this.subtitleText.setAlpha(0.0F);
      this.subtitleText.setTranslationY(30.0F);
      this.subtitleText.animate().alpha(1.0F).translationY(0.0F).setDuration(duration).setStartDelay(400L).start();
      this.iconImage.setAlpha(0.0F);
      this.iconImage.setScaleX(0.0F);
      this.iconImage.setScaleY(0.0F);
      this.iconImage.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(400L).setStartDelay(600L).start();
      return group;
   }
}
