/*
 * Holds an int code, a ConnectionInfo and an x_2 value and writes them as tagged fields 1, 2 and
 * 3, which ParcelCreator kind 2 reads back through CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.x_2;

import app.connection.ConnectionInfo;

import app.safeparcel.BaseParcelable;
import app.util.FolderListing;

public final class ResultParcel extends BaseParcelable {
  public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreator(2);
  public final int code;
  public final ConnectionInfo account;
  public final x_2 request;

  public ResultParcel(int code, ConnectionInfo account, x_2 request) {
    this.code = code;
    this.account = account;
    this.request = request;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = FolderListing.beginObjectHeader(20293, parcel);
    // Field 1 is a header followed by a raw int, which kind 2 reads back with G.
    FolderListing.writeHeader(parcel, 1, 4);
    parcel.writeInt(code);
    FolderListing.writeParcelable(parcel, 2, account, flags);
    FolderListing.writeParcelable(parcel, 3, request, flags);
    FolderListing.finishObjectHeader(header, parcel);
  }
}
