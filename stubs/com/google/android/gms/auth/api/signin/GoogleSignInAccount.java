package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.safeparcel.BaseParcelable;
import app.util.FolderListing;

import java.util.ArrayList;

/**
 * Stand-in for Google Play services' GoogleSignInAccount (not served): a signed-in Google account,
 * read and written in the field-tagged layout (ParcelCreator's default kind).
 */
public final class GoogleSignInAccount extends BaseParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelCreator(-1);

    /**
     * The account data sits in public fields that callers read directly, while the public
     * GoogleSignInAccount keeps them private behind getters such as getEmail(), getIdToken() and
     * getDisplayName().
     */
    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTime;
    public final String obfuscatedId;
    public final ArrayList scopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName,
            Uri photoUrl, String serverAuthCode, long expirationTime, String obfuscatedId, ArrayList scopes,
            String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.obfuscatedId = obfuscatedId;
        this.scopes = scopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeInt(parcel, 1, versionCode);
        FolderListing.writeString(parcel, 2, id);
        FolderListing.writeString(parcel, 3, idToken);
        FolderListing.writeString(parcel, 4, email);
        FolderListing.writeString(parcel, 5, displayName);
        FolderListing.writeParcelable(parcel, 6, photoUrl, flags);
        FolderListing.writeString(parcel, 7, serverAuthCode);
        FolderListing.writeLong(parcel, 8, expirationTime);
        FolderListing.writeString(parcel, 9, obfuscatedId);
        FolderListing.writeTypedList(parcel, 10, scopes);
        FolderListing.writeString(parcel, 11, givenName);
        FolderListing.writeString(parcel, 12, familyName);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
