/*
 * Immutable holder for an activity's result code and the Intent it optionally returned, made
 * Parcelable so it can be written into a Parcel. writeToParcel writes the int code, then an int
 * presence flag, then the Intent only when it is non-null, so anything reading it back must
 * consume the fields in that same order.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s_2;
import kotlin.jvm.internal.Intrinsics;


public final class ActivityResult implements Parcelable {
   public static final Parcelable.Creator<ActivityResult> CREATOR = new s_2(28);
   public final int resultCode;
   public final Intent data;

   public ActivityResult(Intent data, int resultCode) {
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActivityResult{resultCode=");
      String resultText;
      // 0 and -1 are Android's RESULT_CANCELED and RESULT_OK; any other code, e.g. 2, is printed
      // as its plain number.
      switch(this.resultCode) {
      case 0:
         resultText = "RESULT_CANCELED";
         break;
      case -1:
         resultText = "RESULT_OK";
         break;
      default:
         resultText = String.valueOf(this.resultCode);
      }

      sb.append(resultText);
      sb.append(", data=");
      sb.append(this.data);
      sb.append('}');
      return sb.toString();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      dest.writeInt(this.resultCode);
      // The 0/1 flag goes before the Intent so a reader knows whether any Intent bytes follow; a
      // null Intent writes only the code and a 0.
      byte hasData;
      if (this.data == null) {
         hasData = 0;
      } else {
         hasData = 1;
      }

      dest.writeInt(hasData);
      if (this.data != null) {
         this.data.writeToParcel(dest, flags);
      }

   }
}
