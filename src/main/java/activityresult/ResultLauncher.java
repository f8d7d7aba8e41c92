package activityresult;

import activityresult.b_2;

import h.a_2;

import e8.i_2;

/**
 * Holds the contract together with its callback. Neither field changes after construction.
 */
public final class ResultLauncher {
   public final b_2 callback;
   public final a_2 contract;

   public ResultLauncher(a_2 contract, b_2 callback) {
      i_2.e(callback, "callback");
      i_2.e(contract, "contract");
      this.callback = callback;
      this.contract = contract;
   }
}
