/*
 * Lets the user pick one of three practice goals shown as tappable cards and restores a saved
 * choice from shared preferences. onCreate builds the GoalOption list. onCreateView inflates one
 * card per option with spacers between them, and styleOption marks the card whose key equals
 * selectedGoal. refreshSelection restyles the existing cards after selectedGoal changes.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.audio.b_2;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;

import java.util.ArrayList;

import app.ui.MultiClickListener;

public class PracticeGoalFragment extends Fragment {
   /**
    * True only until the first onCreateView, so cards animate in once per fragment instance and
    * not again when the view is rebuilt.
    */
   public boolean animateEntrance = true;
   public LinearLayout optionContainer;
   public ArrayList optionViews;
   public ArrayList options;
   public String selectedGoal;

   /**
    * Walks the card and option lists in step and stops at the shorter one; it does nothing before
    * the cards exist.
    */
   public final void refreshSelection() {
      if (this.optionViews != null) {
         for(int i = 0; i < this.optionViews.size() && i < this.options.size(); ++i) {
            this.styleOption((View)this.optionViews.get(i), ((GoalOption)this.options.get(i)).key.equals(this.selectedGoal));
         }

      }
   }

   /**
    * Switching between the selected and unselected states changes both the background drawable and
    * the description colour.
    */
   public final void styleOption(View option, boolean selected) {
      TextView description = (TextView)option.findViewById(2131362896);
      if (selected) {
         option.setBackgroundResource(R.drawable.onboarding_option_selected);
         description.setTextColor(this.getContext().getColor(2131100319));
      } else {
         option.setBackgroundResource(R.drawable.onboarding_option_unselected);
         description.setTextColor(this.getContext().getColor(2131100641));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      ViewGroup root = (ViewGroup)inflater.inflate(2131558701, group, false);
      this.optionContainer = (LinearLayout)root.findViewById(2131362258);
      this.optionContainer.removeAllViews();
      this.optionViews = new ArrayList();

      // selectedGoal starts null, so no card is selected until a choice is restored or made.
      for(int i = 0; i < this.options.size(); ++i) {
         GoalOption goal = (GoalOption)this.options.get(i);
         View option = LayoutInflater.from(this.getContext()).inflate(2131558700, this.optionContainer, false);
         ((TextView)option.findViewById(2131362955)).setText(goal.title);
         ((TextView)option.findViewById(2131362896)).setText(goal.description);
         this.styleOption(option, goal.key.equals(this.selectedGoal));
         option.setOnClickListener(new MultiClickListener(this, 11, goal));
         if (this.animateEntrance) {
            // Cards start hidden and scaled to zero; a task posted to run 100 ms later receives
            // the card and its index.
            option.setAlpha(0.0F);
            option.setScaleX(0.0F);
            option.setScaleY(0.0F);
            option.postDelayed(new b_2(i, 2, option), 100L);
         }

         this.optionContainer.addView(option);
         this.optionViews.add(option);
         // Spacers go only between cards, so three cards get two; the height in pixels is density
         // times 12, truncated, so 2.625 gives 31.
         if (i < this.options.size() - 1) {
            // Spacer between options, 12dp high.
            View spacer = new View(this.getContext());
            spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, (int)(this.getResources().getDisplayMetrics().density * 12.0F)));
            this.optionContainer.addView(spacer);
         }
      }

      this.animateEntrance = false;
      return root;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.options = new ArrayList();
      this.options.add(new GoalOption(this.getString(2131951956), this.getString(2131951711), "Casual Player"));
      this.options.add(new GoalOption(this.getString(2131951958), this.getString(2131951754), "Dedicated Musician"));
      this.options.add(new GoalOption(this.getString(2131951957), this.getString(2131952156), "Music Addict"));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      if (this.getContext() != null) {
         // The saved value replaces selectedGoal only when non-empty; an empty or absent entry
         // leaves the current choice.
         String saved = ((SharedPreferences)Q1_2.n(this.getContext()).A).getString("selectedPracticeGoal", "");
         if (saved != null && !saved.isEmpty()) {
            this.selectedGoal = saved;
            this.refreshSelection();
         }
      }

   }
}
