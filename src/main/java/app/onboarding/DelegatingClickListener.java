/*
 * Click listener that replays a click on one of InstrumentFragment's seven instrument buttons, so
 * another view can act as that button.
 */
package app.onboarding;

import android.view.View;

// Forwards the click to the instrument button selected by index.
public final class DelegatingClickListener implements View.OnClickListener {
   public final int index;
   public final InstrumentFragment views;

   public DelegatingClickListener(InstrumentFragment views, int index) {
      this.index = index;
      this.views = views;
   }

   @Override
   public final void onClick(View view) {
      // Index 0 is bass, 1 guitar, 2 piano, 3 singer, 4 drums and 5 violin; any other value,
      // negatives included, clicks the other button.
      switch(index) {
         case 0:
            views.bassButton.performClick();
            break;
         case 1:
            views.guitarButton.performClick();
            break;
         case 2:
            views.pianoButton.performClick();
            break;
         case 3:
            views.singerButton.performClick();
            break;
         case 4:
            views.drumsButton.performClick();
            break;
         case 5:
            views.violinButton.performClick();
            break;
         default:
            views.otherButton.performClick();
      }
   }

}
