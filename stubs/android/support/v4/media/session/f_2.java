package android.support.v4.media.session;

import android.content.Context;
import android.os.RemoteException;

/**
 * Thin stand-in for the media controller made from a session token, under its shortened name.
 * Each call is handed on to MediaControllerCompat.
 */
public final class f_2 {
    public final MediaControllerCompat controller;

    public f_2(Context context, MediaSessionCompat.Token token) throws RemoteException {
        this.controller = new MediaControllerCompat(context, token);
    }
}
