package app.client;

import android.os.Handler;

import app.parcel.ResultParcel;
import app.parcel.ServiceStub;

/**
 * Stand-in for Google Play services' sign-in callbacks binder (not served): the sign-in result the
 * service sends is handled on handler's thread by onSignInComplete.
 */
public class ResultHandlerStub extends ServiceStub {
    public final Handler handler;

    public ResultHandlerStub(Handler handler) {
        super();
        this.handler = handler;
    }

    /** Nothing signs in here, so a result needs no handling. */
    public void onSignInComplete(ResultParcel result) {
    }
}
