/*
 * Rebuilds parcelled objects for the kind fixed at construction: 28 gives an ActivityResult, 29 an
 * IntentSenderRequest, and any other kind makes both createFromParcel and newArray throw
 * IllegalStateException.
 */
package com.google.android.gms.common.internal;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import activityresult.ActivityResult;
import activityresult.IntentSenderRequest;

/**
 * Parcelable creator that the minified build shares between several classes, picked by kind:
 * 28 reads an ActivityResult, 29 an IntentSenderRequest (the androidx.activity result classes),
 * in the order their writeToParcel writes them.
 */
public final class s_2 implements Parcelable.Creator {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 28: {
                int resultCode = source.readInt();
                Intent data = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
                return new ActivityResult(data, resultCode);
            }
            case 29: {
                ClassLoader loader = IntentSenderRequest.class.getClassLoader();
                IntentSender intentSender = source.readParcelable(loader);
                Intent fillInIntent = source.readParcelable(loader);
                int flagsValues = source.readInt();
                int flagsMask = source.readInt();
                return new IntentSenderRequest(intentSender, fillInIntent, flagsValues, flagsMask);
            }
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 28:
                return new ActivityResult[size];
            case 29:
                return new IntentSenderRequest[size];
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }
}
