package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Play Billing's in-app billing service proxy (not served): q() gives a parcel to
 * write a request in, J0(code, data) sends it, n(...) asks whether billing is supported. There is
 * no service behind it, so sending fails and support answers 3 (billing unavailable).
 */
public class v_2 implements c0_2 {

    public Parcel q() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
        return data;
    }

    public Parcel J0(int code, Parcel data) throws RemoteException {
        data.recycle();
        throw new RemoteException("No billing service in the stand-in");
    }

    public int n(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException {
        return 3;
    }
}
