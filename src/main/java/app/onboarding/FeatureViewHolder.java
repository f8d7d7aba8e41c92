/*
 * RecyclerView holder for one feature row; the constructor leaves label null for the caller to
 * assign.
 */
package app.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
   public TextView label;

   public FeatureViewHolder(View itemView) {
      super(itemView);
   }
}
