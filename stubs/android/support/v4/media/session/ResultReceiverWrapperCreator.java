package android.support.v4.media.session;

import android.os.Parcelable;

/**
 * Hands out the CREATOR of MediaSessionCompat's package-private ResultReceiverWrapper to code
 * outside this package.
 */
public final class ResultReceiverWrapperCreator {
    public static final Parcelable.Creator CREATOR = MediaSessionCompat.ResultReceiverWrapper.CREATOR;

    private ResultReceiverWrapperCreator() {
    }
}
