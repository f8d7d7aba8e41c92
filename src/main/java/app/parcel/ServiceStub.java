/*
 * Binder base that dispatches incoming transactions by the kind fixed at construction. Kind 0,
 * from the no-arg constructor, handles codes 3, 4, 6, 7, 8 and 9 by reading their parcelables in a
 * fixed order and writing an exception-free reply. Code 8 also posts a ResponseRunnable built from
 * the ResultParcel to the handler of this object cast to ResultHandlerStub. Kind 1, from the
 * descriptor constructor, checks the interface and hands every code to onOtherTransact. In both
 * kinds, codes above 0xFFFFFF go to Binder's own onTransact first.
 */
package app.parcel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.connection.ConnectionInfo;

import app.client.ResultHandlerStub;

import app.ipc.ParcelHelper;

import app.tasks.ResponseRunnable;

public abstract class ServiceStub extends Binder implements IInterface {
    public final int kind;

    public ServiceStub() {
        this.kind = 0;
    }

    public ServiceStub(String descriptor) {
        this.kind = 1;
        // Registers this object under the descriptor, so queryLocalInterface with that string
        // returns it.
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        int kind = this.kind;
        return this;
    }

    /**
     * Fallback for kind 1; returning false tells Binder the code was not handled, and subclasses
     * override it.
     */
    public boolean onOtherTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.kind) {
            case 0:
                boolean handled = true;
                // codes above 0xFFFFFF are Binder's own system transactions
                if (code > 16777215) {
                    // If Binder's own handler declines, the code falls through to the checks below
                    // without an interface check.
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                if (code != 3) {
                    if (code == 4) {
                        Status status = (Status) ParcelHelper.read(data, Status.CREATOR);
                        ParcelHelper.ensureConsumed(data);
                    } else if (code == 6) {
                        Status status2 = (Status) ParcelHelper.read(data, Status.CREATOR);
                        ParcelHelper.ensureConsumed(data);
                    } else if (code != 7) {
                        if (code == 8) {
                            ResultParcel result = (ResultParcel) ParcelHelper.read(data, ResultParcel.CREATOR);
                            ParcelHelper.ensureConsumed(data);
                            // The cast requires any kind-0 instance that receives code 8 to be a
                            // ResultHandlerStub, otherwise it throws ClassCastException.
                            ResultHandlerStub stub = (ResultHandlerStub) this;
                            stub.handler.post(new ResponseRunnable(28, stub, result, false));
                        } else if (code == 9) {
                            ItemListParcel itemList = (ItemListParcel) ParcelHelper.read(data, ItemListParcel.CREATOR);
                            ParcelHelper.ensureConsumed(data);
                        } else {
                            // Unknown codes return false with nothing written to the reply.
                            return false;
                        }
                    } else {
                        Status status3 = (Status) ParcelHelper.read(data, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.read(data, GoogleSignInAccount.CREATOR);
                        ParcelHelper.ensureConsumed(data);
                    }
                } else {
                    // Reads must follow the order the caller wrote them: ConnectionInfo, then
                    // IntentResult.
                    ConnectionInfo connectionInfo = (ConnectionInfo) ParcelHelper.read(data, ConnectionInfo.CREATOR);
                    IntentResult intentResult = (IntentResult) ParcelHelper.read(data, IntentResult.CREATOR);
                    ParcelHelper.ensureConsumed(data);
                }
                reply.writeNoException();
                return handled;
            default:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                return onOtherTransact(code, data, reply);
        }
    }
}
