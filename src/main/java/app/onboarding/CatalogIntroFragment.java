/*
 * Inflates the catalog intro page, highlights two phrases of its fixed caption, and loads the page
 * image from a drawable resource through Glide.
 */
package app.onboarding;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import fonts.FontResolver;

import imaging.ImageOptions;

import spans.TypefaceSpanFactory;

public class CatalogIntroFragment extends Fragment {
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      group = (ViewGroup)inflater.inflate(2131558689, group, false);

      // Any failure while styling, such as a font that cannot be loaded, is swallowed, and the
      // caption then keeps the text the layout gives it.
      try {
         Typeface typeface = Typeface.create(FontResolver.getFont(this.getContext(), 2131296259), 0);
         SpannableString text = new SpannableString("Large catalog of original backing tracks to explore, make your own and unleash your creativity.");
         // Typeface spans are applied only on API 28 and above; older devices still get the colour
         // highlights.
         if (Build.VERSION.SDK_INT >= 28) {
            // The fixed offsets must track the caption: 16 to 40 covers " original backing
            // tracks", leading space included, and 84 to 94 covers "creativity". Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            text.setSpan(TypefaceSpanFactory.create(typeface), 16, 40, 33);
            text.setSpan(TypefaceSpanFactory.create(typeface), 84, 94, 33);
         }

         // -1 is the ARGB int 0xFFFFFFFF, opaque white; the second phrase takes a colour resource
         // instead.
         text.setSpan(new ForegroundColorSpan(-1), 16, 40, 0);
         int color = this.getContext().getColor(2131099834);
         text.setSpan(new ForegroundColorSpan(color), 84, 94, 0);
         ((TextView)group.findViewById(2131363055)).setText(text, TextView.BufferType.SPANNABLE);
      } catch (Exception e) {
      }

      ImageView image = (ImageView)group.findViewById(2131362277);
      ImageOptions options = (ImageOptions)(new ImageOptions()).build();
      Glide.with(this).load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/onboarding_backing_tracks")).apply(options).into(image);
      return group;
   }
}
