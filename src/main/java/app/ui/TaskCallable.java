/*
 * Bundles many unrelated background jobs into one Callable, picked by taskId and run against a
 * single target object that each case casts to the type it expects. The jobs include database
 * lookups for a track, adding selected songs to a playlist, grouping device songs into album and
 * artist lists, probing which billing API levels the service supports, and paging through in-app
 * purchase history. A caller builds it with an id and a target, or with a dedicated constructor
 * that fixes the id, and hands it to whatever runs Callables. The result is the case's return
 * value, null for side-effect-only jobs, and ids that reach the default branch always throw.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.play_billing.I0_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.AlbumsActivity;
import com.zallatix.backtrackit.activities.ArtistsActivity;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.SelectSongsActivity;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.TrackItem;

import app.handlers2.PlaylistState;
import app.ui3.TrackActionsSheet;
import common.PurchaseHistoryListener;
import comparators.ItemComparator;
import media.SongLoader;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

import y4.y1_2;

/**
 * One instance runs one job: taskId selects the branch and target is cast to what that branch
 * expects, so a mismatched pair fails with ClassCastException when call runs.
 */
@SuppressWarnings("ALL")
public final class TaskCallable implements Callable {

    @Override
    public final Object call() throws Exception {
        switch(this.taskId) {
            case 0:
                // Looks up the page's backingTrack in the app database and returns whatever
                // findTrack gives.
                return BacktrackitApp.databaseHelper.findTrack(((BackingTrackPageActivity)this.target).backingTrack);
            case 1: {
                // Copies the selected songs into a new list, stores them in the playlist, hands a
                // PlaylistState built from the playlist id and that list to L8.d_2.b().f, and
                // returns true; the outer loop body runs once.
                SelectSongsActivity selectSongsActivity = (SelectSongsActivity)this.target;
                ArrayList listSongsAdded = new ArrayList();
                Iterator iterator = selectSongsActivity.selectedSongs.iterator();

                while(true) {
                    while(iterator.hasNext()) {
                        SongFile mLocalSongFile = (SongFile)iterator.next();
                        listSongsAdded.add(mLocalSongFile);
                    }

                    BacktrackitApp.databaseHelper.addSongsToPlaylist(selectSongsActivity.playlist, listSongsAdded);
                    L8.d_2.b().f(new PlaylistState(String.valueOf(selectSongsActivity.playlist.mId), listSongsAdded));
                    return true;
                }
            }
            case 2:
                // Returns a new ArrayList holding the songs from buildSongList, so the caller can
                // change the list without touching the one buildSongList returned.
                return new ArrayList(((SongListBaseActivity)this.target).buildSongList());
            case 3:
                return O2.m_2.c((ByteArrayInputStream)this.target, null);
            case 4:
                return new O2.y_2((O2.i_2)this.target);
            case 5: {
                // The device's songs get their rows first, as the songs list syncs them: album and
                // artist pages read those rows.
                SongLoader.syncSongs((AlbumsActivity)this.target);
                // Each song becomes a TrackItem with trackCount 1 and is merged into albumsF
                // through indexOf, which relies on TrackItem.equals; songs whose album name is
                // null are dropped.
                List albums = SongLoader.getSongs((AlbumsActivity)this.target);
                ArrayList albumsF = new ArrayList();
                Iterator iterator = albums.iterator();

                    while(iterator.hasNext()) {
                        SongFile song = (SongFile)iterator.next();
                        TrackItem album = new TrackItem();
                        album.albumId = song.getAlbumId();
                        album.albumName = song.getAlbumName();
                        album.artUrl = song.getAlbumArtId().toString();
                        album.trackCount = 1;
                        BannerItem artistPrev = new BannerItem();
                        artistPrev.name = song.getArtistName();
                        album.artist = artistPrev;
                        if (album.albumName != null) {
                            int index = albumsF.indexOf(album);
                            if (index > -1) {
                                TrackItem albumPrev = (TrackItem)albumsF.get(index);
                                ++albumPrev.trackCount;
                                // Example, where songs by the same artist compare equal and A and
                                // B do not: three songs on one album by A, A, then B give
                                // trackCount 3; the second song keeps artist A and the third
                                // switches it to Various Artists.
                                if (albumPrev.artist != null && !artistPrev.equals(albumPrev.artist)) {
                                    BannerItem variousArtists = new BannerItem();
                                    variousArtists.name = "Various Artists";
                                    albumPrev.artist = variousArtists;
                                } else {
                                    albumPrev.artist = artistPrev;
                                }
                            } else {
                                albumsF.add(album);
                            }
                        }
                    }

                    java.util.Collections.sort(albumsF, new ItemComparator(3));
                    return albumsF;
            }
            case 6: {
                SongLoader.syncSongs((ArtistsActivity)this.target);
                List lastSongs = SongLoader.getSongs((ArtistsActivity)this.target);
                ArrayList artists = new ArrayList();
                Iterator iterator = lastSongs.iterator();

                    while(iterator.hasNext()) {
                        SongFile song = (SongFile)iterator.next();
                        // Artists are merged by BannerItem.equals through indexOf; each repeat
                        // raises songCount by one, only the first song's album art id is kept, and
                        // songs with a null artist name are skipped. Example: songs by A, B, A
                        // give A with songCount 2 and B with 1.
                        BannerItem artist = new BannerItem();
                        artist.name = song.getArtistName();
                        artist.albumArtId = song.getAlbumArtId().toString();
                        artist.songCount = 1;
                        if (artist.name != null) {
                            int idx = artists.indexOf(artist);
                            if (idx > -1) {
                                BannerItem existingArtist = (BannerItem)artists.get(idx);
                                ++existingArtist.songCount;
                            } else {
                                artists.add(artist);
                            }
                        }
                    }

                    java.util.Collections.sort(artists, new ItemComparator(4));
                    return artists;
            }
            // Probes the billing service for the highest API level it answers with 0, first for
            // subscriptions and then for in-app items, sets boolean fields on jVar.B from the
            // in-app level, and ends by passing k.i or k.a to jVar.a. Returns null; all output is
            // by side effect.
            case 7: {
                    j jVar = (j)this.target;
                    synchronized(jVar.z) {}

                    Bundle bundle;
                    if (!TextUtils.isEmpty((CharSequence)null)) {
                        bundle = new Bundle();
                        bundle.putString("accountName", (String)null);
                    } else {
                        bundle = null;
                    }

                    int responseCode = 3;
                    int errorCode;
                    try {
                        String packageName = jVar.B.e.getPackageName();
                        responseCode = 3;
                        int highestLvlIfSupported;

                        // Tries levels 20 down to 3 and stops at the first that returns 0. If none
                        // does, the loop exits with the counter at 2, which is why the checks
                        // below compare with 3. Example: 20 fails and 19 returns 0, so the loop
                        // ends at 19.
                        for(highestLvlIfSupported = 20; highestLvlIfSupported >= 3; --highestLvlIfSupported) {
                            if (bundle == null) {
                                Parcel data = ((v_2)jVar.B.g).q();
                                data.writeInt(highestLvlIfSupported);
                                data.writeString(packageName);
                                data.writeString("subs");
                                Parcel reply = ((v_2)jVar.B.g).J0(1, data);
                                responseCode = reply.readInt();
                                reply.recycle();
                            } else {
                                responseCode = ((v_2)jVar.B.g).n(highestLvlIfSupported, packageName, "subs", bundle);
                            }

                            if (responseCode == 0) {
                                m_2.d("BillingClient", "highestLevelSupportedForSubs: " + highestLvlIfSupported);
                                break;
                            }
                        }

                        jVar.B.i = highestLvlIfSupported >= 3;
                        if (highestLvlIfSupported < 3) {
                            m_2.d("BillingClient", "In-app billing API does not support subscription on this device.");
                            errorCode = 9;
                        } else {
                            errorCode = 1;
                        }

                        // The in-app walk repeats the same probe with "inapp"; only a level that
                        // answers 0 is stored in j, so if every level fails j keeps the value it
                        // held before.
                        for(highestLvlIfSupported = 20; highestLvlIfSupported >= 3; --highestLvlIfSupported) {
                            if (bundle == null) {
                                Parcel data = ((v_2)jVar.B.g).q();
                                data.writeInt(highestLvlIfSupported);
                                data.writeString(packageName);
                                data.writeString("inapp");
                                Parcel reply = ((v_2)jVar.B.g).J0(1, data);
                                responseCode = reply.readInt();
                                reply.recycle();
                            } else {
                                responseCode = ((v_2)jVar.B.g).n(highestLvlIfSupported, packageName, "inapp", bundle);
                            }

                            if (responseCode == 0) {
                                jVar.B.j = highestLvlIfSupported;
                                m_2.d("BillingClient", "mHighestLevelSupportedForInApp: " + highestLvlIfSupported);
                                break;
                            }
                        }

                        com.android.billingclient.api.a_2 client = jVar.B;
                        highestLvlIfSupported = client.j;
                        // Each boolean compares the stored level with one threshold. Example: j =
                        // 17 sets p, o, n, m, l and k_2 true, and q and r false.
                        client.r = highestLvlIfSupported >= 20;
                        client.q = highestLvlIfSupported >= 19;
                        client.p = highestLvlIfSupported >= 17;
                        client.o = highestLvlIfSupported >= 16;
                        client.n = highestLvlIfSupported >= 15;
                        client.m = highestLvlIfSupported >= 14;
                        client.l = highestLvlIfSupported >= 9;
                        client.k_2 = highestLvlIfSupported >= 6;
                        // errorCode ends as 36 when j is below 3, 42 after an exception, and
                        // otherwise keeps the 9 or 1 from the subscription step; it is only used
                        // when responseCode is not 0.
                        if (highestLvlIfSupported < 3) {
                            m_2.e("BillingClient", "In-app billing API version 3 is not supported on this device.");
                            errorCode = 36;
                        }

                        // responseCode holds whatever the last in-app probe returned, so this
                        // outcome depends on the in-app walk alone, not on subscriptions.
                        if (responseCode == 0) {
                            jVar.B.a = 2;
                        } else {
                            jVar.B.a = 0;
                            jVar.B.g = null;
                        }
                    } catch (Exception exception) {
                        m_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", exception);
                        jVar.B.a = 0;
                        jVar.B.g = null;
                        errorCode = 42;
                    }

                    if (responseCode == 0) {
                        jVar.B.f.K(com.bumptech.glide.c_2.f0(6));
                        jVar.a(k.i);
                    } else {
                        billing.BillingResult supportedForInApp = k.a;
                        jVar.B.f.J(com.bumptech.glide.c_2.d0(errorCode, 6, supportedForInApp));
                        jVar.a(supportedForInApp);
                    }

                    return null;
            }
            // Pages through in-app purchase history: each pass sends the continuation token from
            // the previous page, null for the first, parses every record, and stops when the token
            // comes back empty, when the response is not k.i, or on an exception. Every exit
            // returns null.
            case 8: {
                com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2)this.target;
                m_2.d("BillingClient", "Querying purchase history, item type: ".concat("inapp"));
                ArrayList purchaseHistoryRecordList = new ArrayList();
                boolean ensurePending = client.l;
                String paramsPack = client.b;
                // Extra parameters sent with each page request: the version string from client.b
                // and, when client.l is set, enablePendingPurchases.
                Bundle extraParamsBundle = new Bundle();
                extraParamsBundle.putString("playBillingLibraryVersion", paramsPack);
                if (ensurePending) {
                    extraParamsBundle.putBoolean("enablePendingPurchases", true);
                }

                String pageToken = null;

                while(true) {
                    Bundle billingResponse;
                    // When client.k_2 is false no request is made; the branch logs that history is
                    // unsupported and returns null.
                    if (client.k_2) {
                        try {
                            c0_2 service = client.g;
                            String packageName = client.e.getPackageName();
                            v_2 serviceV = (v_2)service;
                            Parcel data = serviceV.q();
                            data.writeInt(6);
                            data.writeString(packageName);
                            data.writeString("inapp");
                            data.writeString(pageToken);
                            int flags = I0_2.a;
                            // Following the AIDL convention, a 1 marks the Bundle that follows as
                            // present before it is written into the parcel.
                            data.writeInt(1);
                            extraParamsBundle.writeToParcel(data, 0);
                            // Transaction 9 carries the int 6, the package name, the item type,
                            // the page token and the bundle, in that order; the reply is read back
                            // as a Bundle and then recycled.
                            Parcel reply = serviceV.J0(9, data);
                            billingResponse = (Bundle)I0_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        } catch (RemoteException remoteException) {
                            m_2.f("BillingClient", "Got exception trying to get purchase history, try to reconnect", remoteException);
                            client.f.J(com.bumptech.glide.c_2.d0(59, 11, k.j));
                            return null;
                        }

                        A3.a_2 historyResponse = com.bumptech.glide.d_2.T("getPurchaseHistory()", billingResponse);
                        billing.BillingResult billingResult = (billing.BillingResult)historyResponse.B;
                        int errorCode = historyResponse.A;
                        if (billingResult == k.i) {
                            // The three lists are read at the same index, so each must be non-null
                            // and at least as long as the purchase data list; record i pairs
                            // purchase data i with signature i.
                            ArrayList productIdArrayList = billingResponse.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList purchaseDataArrayList = billingResponse.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList signatureArrayList = billingResponse.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            boolean hasNullToken = false;

                            for(int i = 0; i < purchaseDataArrayList.size(); ++i) {
                                String purchaseData = (String)purchaseDataArrayList.get(i);
                                String signature = (String)signatureArrayList.get(i);
                                m_2.d("BillingClient", "Purchase record found for sku : ".concat(String.valueOf((String)productIdArrayList.get(i))));

                                // A record that fails JSON parsing ends the whole query rather
                                // than being skipped.
                                PurchaseHistoryRecord detail;
                                try {
                                    detail = new PurchaseHistoryRecord(purchaseData, signature);
                                } catch (JSONException jsonException) {
                                    m_2.f("BillingClient", "Got an exception trying to decode the purchase!", jsonException);
                                    client.f.J(com.bumptech.glide.c_2.d0(51, 11, k.h));
                                    return null;
                                }

                                // The token is read from "token", falling back to "purchaseToken";
                                // a record with an empty token is still kept, but the page is
                                // flagged so one report goes out after the loop.
                                if (TextUtils.isEmpty(detail.c.optString("token", detail.c.optString("purchaseToken")))) {
                                    m_2.e("BillingClient", "BUG: empty/null token!");
                                    hasNullToken = true;
                                }

                                purchaseHistoryRecordList.add(detail);
                            }

                            if (hasNullToken) {
                                client.f.J(com.bumptech.glide.c_2.d0(26, 11, k.h));
                            }

                            // A null or empty continuation token means this was the last page;
                            // otherwise the loop requests the next page with it.
                            pageToken = billingResponse.getString("INAPP_CONTINUATION_TOKEN");
                            m_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(pageToken)));
                            if (TextUtils.isEmpty(pageToken)) {
                                billing.BillingResult billingResult2 = k.a;
                                return null;
                            } else {
                                continue;
                            }
                        } else {
                            client.f.J(com.bumptech.glide.c_2.d0(errorCode, 11, billingResult));
                            return null;
                        }
                    } else {
                        m_2.e("BillingClient", "getPurchaseHistory is not supported on current device");
                        billing.BillingResult unsupportedResult = k.a;
                        return null;
                    }
                }
            }
            case 9: {
                e3.c_2 cache = (e3.c_2)this.target;
                // Works while holding the target's monitor, so it cannot interleave with other
                // code synchronized on the same object; nothing runs when H is null.
                synchronized(cache) {
                    if (cache.H != null) {
                        cache.C();
                        if (cache.o()) {
                            cache.A();
                            cache.J = 0;
                        }
                    }
                }
                return null;
            }
            case 10:
                return BacktrackitApp.databaseHelper.findTrack(((TrackActionsSheet)this.target).track);
            case 11:
                ((androidx.media3.exoplayer.b_2)this.target).run();
                return null;
            case 12:
                // Wraps field K of the target in a new j2_2; the no-argument constructor leaves
                // target null, so target must be assigned before call runs.
                return new j2_2(((y4.g0_2)this.target).K);
            default: {
                // Reached for the taskId 13 set by the three-argument constructor and for any id
                // without its own case; after calling e0 and n it throws IllegalStateException, so
                // call never returns normally here.
                y4.r0_2 apiclient = (y4.r0_2)this.target;
                apiclient.z.e0();
                y4.Y_2 transport = apiclient.z.G;
                y1_2.v(transport);
                transport.n();
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
    }

    /**
     * Ids 0 to 12 have their own cases; any other id, including 13, reaches the default branch.
     */
    public final int taskId;
    /**
     * Not final, so it can be assigned after construction; each case casts it to its own type.
     */
    public Object target;

    public TaskCallable(y4.r0_2 apiClient, y4.w_2 entry, String preflightError) {
        this.taskId = 13;
        this.target = apiClient;
    }

    public TaskCallable() {
        this.taskId = 12;
    }

    public TaskCallable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fixes taskId 8, so call pages through purchase history on client.
     */
    public TaskCallable(com.android.billingclient.api.a_2 client, PurchaseHistoryListener listener) {
        this.taskId = 8;
        this.target = client;
    }
}
