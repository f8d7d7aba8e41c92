/*
 * Parcelable bundle of an IntentSender, an optional fill-in Intent and two int flag words (values
 * and mask), written in that field order by writeToParcel.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s_2;
import kotlin.jvm.internal.Intrinsics;


public final class IntentSenderRequest implements Parcelable {
   public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new s_2(29);
   public final IntentSender intentSender;
   public final Intent fillInIntent;
   public final int flagsValues;
   public final int flagsMask;

   public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsValues, int flagsMask) {
      this.intentSender = intentSender;
      this.fillInIntent = fillInIntent;
      this.flagsValues = flagsValues;
      this.flagsMask = flagsMask;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      // writeParcelable encodes null itself, so unlike ActivityResult no separate presence flag is
      // written for either object field.
      dest.writeParcelable(this.intentSender, flags);
      dest.writeParcelable(this.fillInIntent, flags);
      dest.writeInt(this.flagsValues);
      dest.writeInt(this.flagsMask);
   }
}
