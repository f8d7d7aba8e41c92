/*
 * Shows a wrapping grid of feature labels the user can pick and restores earlier picks from shared
 * preferences. onCreate fills twelve label strings and an empty selection set. onCreateView hands
 * those same list and set objects to a DrumListAdapter, so anything added to the set later appears
 * once the adapter is notified. onViewCreated then reads the saved comma-separated value into the
 * set and refreshes the list, while the title and description fade and slide in.
 */
package app.onboarding;

import app.ui.drummer.DrumListAdapter;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import shift.DelegatingCallback;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.internal.measurement.Q1_2;

import java.util.ArrayList;
import java.util.HashSet;

public class FeatureSelectionFragment extends Fragment {
   public TextView descriptionText;
   public DrumListAdapter adapter;
   public ArrayList features;
   public HashSet selectedFeatures;
   public RecyclerView recyclerView;
   public TextView titleText;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      group = (ViewGroup)inflater.inflate(2131558688, group, false);
      this.titleText = (TextView)group.findViewById(2131362955);
      this.descriptionText = (TextView)group.findViewById(2131362896);
      this.recyclerView = (RecyclerView)group.findViewById(2131362026);
      ImageView image = (ImageView)group.findViewById(2131362306);

      try {
         Resources resources = this.getResources();
         // getIdentifier returns 0 when no drawable has that name, so the image is hidden rather
         // than loading a resource that is not there.
         int drawableId = resources.getIdentifier("app_functionality", "drawable", this.getContext().getPackageName());
         if (drawableId != 0) {
            Glide.with(this).load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/app_functionality")).into(image);
            image.setVisibility(View.VISIBLE);
         } else {
            image.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         // Any error during lookup or loading also leaves the image hidden.
         image.setVisibility(View.GONE);
      }

      ArrayList items = this.features;
      HashSet selection = this.selectedFeatures;
      // The adapter is filled through its fields rather than a constructor; items and selection
      // are the fragment's own objects, shared, not copied.
      DelegatingCallback callback = new DelegatingCallback(15, this);
      DrumListAdapter featureAdapter = new DrumListAdapter(1);
      featureAdapter.animatedPositions = new HashSet();
      featureAdapter.items = items;
      featureAdapter.selection = selection;
      featureAdapter.owner = callback;
      this.adapter = featureAdapter;
      FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.getContext());
      // Direction 0 is a row and wrap 1 lets items flow onto new lines, giving a tag-cloud layout.
      layoutManager.setFlexDirection(0);
      layoutManager.setFlexWrap(1);
      this.recyclerView.setLayoutManager(layoutManager);
      // With no item animator, refreshes after a selection change redraw at once.
      this.recyclerView.setItemAnimator(null);
      this.recyclerView.setAdapter(this.adapter);
      // Both texts start invisible and 30 px lower, then move to rest over 500 ms, starting
      // together.
      this.titleText.setAlpha(0.0F);
      this.titleText.setTranslationY(30.0F);
      ViewPropertyAnimator titleAnimator = this.titleText.animate().alpha(1.0F).translationY(0.0F);
      long duration = 500L;
      titleAnimator.setDuration(500L).start();
      this.descriptionText.setAlpha(0.0F);
      this.descriptionText.setTranslationY(30.0F);
      this.descriptionText.animate().alpha(1.0F).translationY(0.0F).setDuration(duration).start();
      return group;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs before onCreateView, which needs features and selectedFeatures to be non-null.
      this.features = new ArrayList();
      this.features.add(this.getString(2131951679));
      this.features.add(this.getString(2131952344));
      this.features.add(this.getString(2131952289));
      this.features.add(this.getString(2131952161));
      this.features.add(this.getString(2131951984));
      this.features.add(this.getString(2131952328));
      this.features.add(this.getString(2131951995));
      this.features.add(this.getString(2131952355));
      this.features.add(this.getString(2131951973));
      this.features.add(this.getString(2131951841));
      this.features.add(this.getString(2131951717));
      this.features.add(this.getString(2131951971));
      this.selectedFeatures = new HashSet();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      if (this.getContext() != null) {
         // Restore the comma-separated selection saved earlier.
         String saved = ((SharedPreferences)Q1_2.n(this.getContext()).A).getString("selectedFeatures", "");
         if (saved != null && !saved.isEmpty()) {
            // Each part is trimmed and blank parts are skipped; for example " Jam, ,Loop" adds
            // "Jam" and "Loop". Entries already in the set stay, and duplicates collapse.
            String[] parts = saved.split(",");
            int count = parts.length;

            for(int i = 0; i < count; ++i) {
               saved = parts[i];
               if (saved != null && !saved.trim().isEmpty()) {
                  this.selectedFeatures.add(saved.trim());
               }
            }

            // The adapter was built in onCreateView, which runs before this method, so this
            // redraws the rows with the restored selection.
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
               currentAdapter.notifyDataSetChanged();
            }
         }
      }

   }
}
