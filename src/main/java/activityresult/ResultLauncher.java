/*
 * Immutable pairing of an ActivityResultContract with an ActivityResultCallback; the constructor
 * rejects null for either argument through Kotlin's parameter checks before storing them in final
 * fields.
 */
package activityresult;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;


public final class ResultLauncher {
   public final ActivityResultCallback callback;
   public final ActivityResultContract contract;

   public ResultLauncher(ActivityResultContract contract, ActivityResultCallback callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(contract, "contract");
      this.callback = callback;
      this.contract = contract;
   }
}
