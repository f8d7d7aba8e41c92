package activityresult;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.contract.ActivityResultContract;

import e8.i_2;

/**
 * Holds the contract together with its callback. Neither field changes after construction.
 */
public final class ResultLauncher {
   public final ActivityResultCallback callback;
   public final ActivityResultContract contract;

   public ResultLauncher(ActivityResultContract contract, ActivityResultCallback callback) {
      i_2.e(callback, "callback");
      i_2.e(contract, "contract");
      this.callback = callback;
      this.contract = contract;
   }
}
