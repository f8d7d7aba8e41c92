/*
 * Runs one queued job on a worker thread, chosen by kind, using three untyped slots whose meaning
 * changes per kind. Each constructor fills the slots in the layout its kinds expect, and call()
 * casts them back, so a kind paired with the wrong constructor fails with a ClassCastException.
 * The database kinds return a value the caller can check (a title, a playlist, a Boolean or 1/0).
 * Kinds 6 to 8 send a Parcel transaction through the billing client's service stub, hand the
 * outcome to a listener and return null. The default branch returns the raw reply Bundle.
 */
package app.tasks2;

import F5.B_2;

import analytics.PurchaseManager;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import billing.SplitEvent;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;
import com.google.android.gms.internal.play_billing.I0_2;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.SongPlaylist;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

// Kinds 0-5 work on the playlist/loop database, kinds 6-9 talk to the billing service.
public final class PlaylistOperation implements Callable {
    /**
     * Selects the switch branch: 0 to 8 each have a case, and every other value falls to default,
     * including the 9 set by the token constructor.
     */
    public final int kind;
    /**
     * For database kinds, first is the AppRepository. For kinds 6 to 8, first is the listener,
     * second the BillingClientImpl and third the request. For the default branch, first is the
     * type, second the token and third the client.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Constructor for database kinds: the repository goes to first, and the next two arguments go
     * to second and third in that order.
     */
    public PlaylistOperation(AppRepository appRepository, Object internalTaskHandler, Object songs, int i) {
        this.kind = i;
        this.first = appRepository;
        this.second = internalTaskHandler;
        this.third = songs;
    }

    /**
     * Gives the same slot layout as the constructor above, with the second and third arguments
     * passed in the opposite order.
     */
    public PlaylistOperation(AppRepository appRepository, Object songs, Object internalTaskHandler, int i, boolean boolValue) {
        this.kind = i;
        this.first = appRepository;
        this.third = songs;
        this.second = internalTaskHandler;
    }

    /**
     * Constructor for kinds 6 to 8: the client goes to second, the argument named playlist to
     * third and the one named factory to first, matching the casts in those cases.
     */
    public PlaylistOperation(BillingClientImpl billingFactory, Object playlist, Object factory, int i) {
        this.kind = i;
        this.second = billingFactory;
        this.third = playlist;
        this.first = factory;
    }

    /**
     * Fixes kind to 9, which call() handles in its default branch.
     */
    public PlaylistOperation(BillingClientImpl billingClient, String purchaseToken, String type) {
        this.kind = 9;
        this.third = billingClient;
        this.second = purchaseToken;
        this.first = type;
    }

    @Override
    public final Object call() throws RemoteException, SQLException {
        // debugMessage becomes the message of the kind 6 result. productIndex is the kind 6 inner
        // loop counter and must be zero when each chunk starts.
        String debugMessage = "";
        int productIndex = 0;
        switch (kind) {
            case 0:
                Playlist playlist = new Playlist();
                playlist.title = (String) second;
                AppRepository repository = (AppRepository) first;
                // create returns the count of rows inserted. The playlist is created before
                // linking songs, so its row exists when addSongsToPlaylist refers to it.
                int createResult = repository.getPlaylistDao().create(playlist);
                ArrayList<SongFile> songFileList = (ArrayList<SongFile>) third;
                // A null or empty list skips linking, leaving a new empty playlist.
                if (songFileList != null && !songFileList.isEmpty()) {
                    repository.addSongsToPlaylist(playlist, songFileList);
                }
                int playlistResult = createResult;
                String playlistTitle = null;
                // The title is returned only when create reported exactly one row, and any other
                // count gives null. The songs are linked before this check.
                if (playlistResult == 1) {
                    playlistTitle = playlist.title;
                }
                return playlistTitle;
            case 1:
                AppRepository appRepository = (AppRepository) first;
                // Returns the same playlist instance that was passed in, after its songs are
                // linked.
                appRepository.addSongsToPlaylist((Playlist) second, (List<SongFile>) third);
                return (Playlist) second;
            case 2:
                Loop loop = (Loop) third;
                // The in-memory loop is renamed before the update, so it keeps the new name even
                // when update does not report one row and the result is false.
                loop.name = (String) second;
                boolean updated = ((AppRepository) first).getLoopDao().update(loop) == 1;
                return updated;
            case 3:
                Playlist playlistUpdate = (Playlist) third;
                playlistUpdate.title = (String) second;
                // Same rule as the loop rename: the title changes in memory first, and true means
                // exactly one row was updated.
                return ((AppRepository) first).getPlaylistDao().update(playlistUpdate) == 1;
            case 4:
                AppRepository repositoryDelete = (AppRepository) first;
                try {
                    // Join rows are matched on both song_id and playlist_id, so only this song's
                    // links in this playlist are deleted, and the song stays in other playlists.
                    HashMap<String, Object> hashMapDelete = new HashMap();
                    hashMapDelete.put("song_id", ((SongFile) second).getId());
                    hashMapDelete.put("playlist_id", ((Playlist) third).mId);
                    for (SongPlaylist simpleRecord : (List<SongPlaylist>) repositoryDelete.getSongPlaylistDao().queryForFieldValues(hashMapDelete)) {
                        repositoryDelete.getSongPlaylistDao().delete(simpleRecord);
                    }
                    // Returns 1 even when no row matched. Only android.database.SQLException gives
                    // 0; a java.sql.SQLException from the DAO is not caught and propagates out of
                    // call().
                    return 1;
                } catch (android.database.SQLException e) {
                    e.printStackTrace();
                    return 0;
                }
            case 5:
                AppRepository repositoryDeleteAll = (AppRepository) first;
                try {
                    // Here second holds the playlist and third the song list, the reverse of kind
                    // 4. Songs are unlinked one by one, so a failure midway keeps the earlier
                    // deletions and returns 0.
                    for (SongFile songFile : (ArrayList<SongFile>) third) {
                        HashMap<String, Object> hashMapDeleteAll = new HashMap();
                        hashMapDeleteAll.put("song_id", songFile.getId());
                        hashMapDeleteAll.put("playlist_id", ((Playlist) second).mId);
                        for (SongPlaylist simpleRecord2 : (List<SongPlaylist>) repositoryDeleteAll.getSongPlaylistDao().queryForFieldValues(hashMapDeleteAll)) {
                            repositoryDeleteAll.getSongPlaylistDao().delete(simpleRecord2);
                        }
                    }
                    return 1;
                } catch (android.database.SQLException e) {
                    e.printStackTrace();
                    return 0;
                }
            case 6:
                {
                    BillingClientImpl billingClient = (BillingClientImpl) second;
                    X2.d_2 productQuery = (X2.d_2) third;
                    ProductDetailsResponseListener productDetailsResponseListener = (ProductDetailsResponseListener) first;
                    ArrayList productDetailsList = new ArrayList<>();
                    // The type is read from the first product and sent with every chunk, so one
                    // call queries a single type, and the product list must not be empty for this
                    // read.
                    String productType = ((h_2) ((M0_2) productQuery.A).get(0)).b;
                    List products = (M0_2) productQuery.A;
                    int productCount = products.size();
                    int start = 0;
                    int responseCode;
                    // Products are queried in chunks of at most 20
                    while (true) {
                        if (start >= productCount) {
                            responseCode = 0;
                            break;
                        }
                        // Example: 45 products give chunks [0,20), [20,40) and [40,45). end is
                        // clamped only for subList, so after the third chunk start becomes 60,
                        // which is at least 45, and the loop ends with code 0.
                        int end = start + 20;
                        int chunkEnd = end > productCount ? productCount : end;
                        ArrayList subDetailsList = new ArrayList<>(products.subList(start, chunkEnd));
                        ArrayList<String> productIds = new ArrayList<>();
                        int size = subDetailsList.size();
                        // Every path except a successful chunk leaves the loop, and that path
                        // resets productIndex to 0, so each chunk's ids are collected from index
                        // 0.
                        for (; productIndex < size; productIndex++) {
                            productIds.add(((h_2) subDetailsList.get(productIndex)).a);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("ITEM_ID_LIST", productIds);
                        bundle.putString("playBillingLibraryVersion", billingClient.b);
                        queryChunk: {
                            Bundle detailsBundle;
                            try {
                                c0_2 service = billingClient.g;
                                // Flag r selects 20 instead of 17 as the leading int written to
                                // the transaction.
                                int apiVersion = true != billingClient.r ? 17 : 20;
                                String packageName = billingClient.e.getPackageName();
                                String libraryVersion = billingClient.b;
                                if (TextUtils.isEmpty(null)) {
                                    billingClient.e.getPackageName();
                                }
                                Bundle extraParams = new Bundle();
                                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                extraParams.putBoolean("enablePendingPurchases", true);
                                extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                int chunkSize = subDetailsList.size();
                                boolean hasOfferIdToken = false;
                                for (int index = 0; index < chunkSize; index++) {
                                    h_2 product = (h_2) subDetailsList.get(index);
                                    offerIdTokens.add(null);
                                    hasOfferIdToken |= !TextUtils.isEmpty(null);
                                    // This throw happens inside the try, so the catch turns a
                                    // first_party product into code 6 with "An internal error
                                    // occurred.", and the listener receives only products from
                                    // earlier chunks.
                                    if (product.b.equals("first_party")) {
                                        throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                    }
                                }
                                if (hasOfferIdToken) {
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                v_2 serviceStub = (v_2) service;
                                Parcel data = serviceStub.q();
                                data.writeInt(apiVersion);
                                data.writeString(packageName);
                                data.writeString(productType);
                                int parcelableFlag = I0_2.a;
                                // Each Bundle is preceded by writeInt(1), the AIDL marker for a
                                // non-null parcelable, and then written with writeToParcel.
                                data.writeInt(1);
                                bundle.writeToParcel(data, 0);
                                data.writeInt(1);
                                extraParams.writeToParcel(data, 0);
                                // Transaction 901 is a blocking binder call. The reply is read
                                // into a Bundle and recycled immediately after.
                                Parcel reply = serviceStub.J0(901, data);
                                detailsBundle = (Bundle) I0_2.a(reply, Bundle.CREATOR);
                                reply.recycle();
                            } catch (Exception e) {
                                // Any exception in the block, remote or the first_party check,
                                // leaves the labeled block and reaches the code 6 assignment after
                                // it.
                                m_2.f("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                                billingClient.f.J(com.bumptech.glide.c_2.d0(43, 7, com.android.billingclient.api.k.h));
                                debugMessage = "An internal error occurred.";
                                break queryChunk;
                            }
                            // A null reply is logged and then falls through to the shared exit
                            // that reports code 4.
                            if (detailsBundle == null) {
                                m_2.e("BillingClient", "queryProductDetailsAsync got empty product details response.");
                                logging.EventLogger logger = billingClient.f;
                                billing.BillingResult resultBuilder = billing.BillingResult.b();
                                resultBuilder.b = 4;
                                resultBuilder.c = "Item is unavailable for purchase.";
                                logger.J(com.bumptech.glide.c_2.d0(44, 7, resultBuilder.a()));
                            } else {
                                // Without DETAILS_LIST, the reply's own code decides the result. A
                                // nonzero code is passed on with its message; zero means the reply
                                // has neither an error nor data, and is reported as 6.
                                if (!detailsBundle.containsKey("DETAILS_LIST")) {
                                    responseCode = m_2.a("BillingClient", detailsBundle);
                                    debugMessage = m_2.c("BillingClient", detailsBundle);
                                    if (responseCode != 0) {
                                        m_2.e("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                                        logging.EventLogger logger = billingClient.f;
                                        billing.BillingResult resultBuilder = billing.BillingResult.b();
                                        resultBuilder.b = responseCode;
                                        resultBuilder.c = debugMessage;
                                        logger.J(com.bumptech.glide.c_2.d0(23, 7, resultBuilder.a()));
                                        // An unlabeled break leaves the while loop, not only the
                                        // labeled block, so the code taken from the bundle is
                                        // kept.
                                        break;
                                    }
                                    m_2.e("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                                    logging.EventLogger logger = billingClient.f;
                                    billing.BillingResult resultBuilder = billing.BillingResult.b();
                                    resultBuilder.b = 6;
                                    resultBuilder.c = debugMessage;
                                    logger.J(com.bumptech.glide.c_2.d0(45, 7, resultBuilder.a()));
                                    responseCode = 6;
                                    break;
                                }
                                ArrayList<String> detailsList = detailsBundle.getStringArrayList("DETAILS_LIST");
                                // Each JSON string becomes a ProductDetails appended to the list
                                // shared across chunks. One string that fails to parse ends the
                                // whole query with code 6.
                                if (detailsList != null) {
                                    for (int index = 0; index < detailsList.size(); index++) {
                                        String detailsJson = detailsList.get(index);
                                        ProductDetails productDetails;
                                        try {
                                            productDetails = new ProductDetails(detailsJson);
                                        } catch (JSONException e) {
                                            m_2.f("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                                            logging.EventLogger logger = billingClient.f;
                                            billing.BillingResult resultBuilder = billing.BillingResult.b();
                                            resultBuilder.b = 6;
                                            debugMessage = "Error trying to decode SkuDetails.";
                                            resultBuilder.c = "Error trying to decode SkuDetails.";
                                            logger.J(com.bumptech.glide.c_2.d0(47, 7, resultBuilder.a()));
                                            break queryChunk;
                                        }
                                        m_2.d("BillingClient", "Got product details: ".concat(productDetails.toString()));
                                        productDetailsList.add(productDetails);
                                    }
                                    // A finished chunk clears any earlier message and moves start
                                    // on by 20.
                                    debugMessage = "";
                                    start = end;
                                    productIndex = 0;
                                    continue;
                                }
                                // A DETAILS_LIST key with a null list is logged and falls through
                                // to code 4.
                                m_2.e("BillingClient", "queryProductDetailsAsync got null response list");
                                billingClient.f.J(com.bumptech.glide.c_2.d0(46, 7, com.android.billingclient.api.k.p));
                            }
                            // Shared exit for a null reply and a null list: reports code 4 with
                            // the matching message.
                            responseCode = 4;
                            debugMessage = "Item is unavailable for purchase.";
                            break;
                        }
                        // Reached only through break queryChunk, after an exception or a JSON
                        // decode failure.
                        responseCode = 6;
                        break;
                    }
                    billing.BillingResult resultBuilder = billing.BillingResult.b();
                    resultBuilder.b = responseCode;
                    resultBuilder.c = debugMessage;
                    // Once the loop ends, the listener is called once with the final code and
                    // every product parsed so far. Results from earlier chunks therefore reach it
                    // even when a later chunk fails.
                    productDetailsResponseListener.onProductDetailsResponse(resultBuilder.a(), productDetailsList);
                    return null;
                }
            case 7:
                {
                    BillingClientImpl billingClient = (BillingClientImpl) second;
                    d_2 purchase = (d_2) third;
                    PurchaseManager consumeResponseListener = (PurchaseManager) first;
                    // The same token is logged, sent and handed back to the listener on success
                    // and on failure.
                    String purchaseToken = purchase.z;
                    try {
                        billing.BillingResult resultBuilder;
                        int responseCode;
                        String errorMessage = "";
                        m_2.d("BillingClient", "Consuming purchase with token: ".concat(purchaseToken));
                        // Flag l chooses between two paths. Transaction 12 reads RESPONSE_CODE and
                        // a message from a reply bundle; transaction 5 reads a bare int and leaves
                        // the message empty.
                        if (billingClient.l) {
                            c0_2 service = billingClient.g;
                            String packageName2 = billingClient.e.getPackageName();
                            boolean sendLibraryVersion = billingClient.l;
                            String libraryVersion = billingClient.b;
                            Bundle extraParams = new Bundle();
                            if (sendLibraryVersion) {
                                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            }
                            v_2 serviceStub = (v_2) service;
                            Parcel data = serviceStub.q();
                            data.writeInt(9);
                            data.writeString(packageName2);
                            data.writeString(purchaseToken);
                            int parcelableFlag = I0_2.a;
                            data.writeInt(1);
                            extraParams.writeToParcel(data, 0);
                            Parcel reply = serviceStub.J0(12, data);
                            Bundle responseBundle = (Bundle) I0_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                            // A null reply bundle throws here, and the catch below reports it as
                            // the k.j error result.
                            responseCode = responseBundle.getInt("RESPONSE_CODE");
                            errorMessage = m_2.c("BillingClient", responseBundle);
                        } else {
                            c0_2 service = billingClient.g;
                            String packageName3 = billingClient.e.getPackageName();
                            v_2 serviceStub = (v_2) service;
                            Parcel data = serviceStub.q();
                            data.writeInt(3);
                            data.writeString(packageName3);
                            data.writeString(purchaseToken);
                            Parcel reply = serviceStub.J0(5, data);
                            responseCode = reply.readInt();
                            reply.recycle();
                        }
                        resultBuilder = billing.BillingResult.b();
                        resultBuilder.b = responseCode;
                        resultBuilder.c = errorMessage;
                        billing.BillingResult billingResult = resultBuilder.a();
                        // Only nonzero codes go to the event logger; the listener receives the
                        // result in both cases.
                        if (responseCode == 0) {
                            m_2.d("BillingClient", "Successfully consumed purchase.");
                        } else {
                            m_2.e("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                            billingClient.f.J(com.bumptech.glide.c_2.d0(23, 4, billingResult));
                        }
                        consumeResponseListener.onConsumeResponse(billingResult, purchaseToken);
                    } catch (Exception e) {
                        m_2.f("BillingClient", "Error consuming purchase!", e);
                        billingClient.f.J(com.bumptech.glide.c_2.d0(29, 4, com.android.billingclient.api.k.j));
                        consumeResponseListener.onConsumeResponse(com.android.billingclient.api.k.j, purchaseToken);
                    }
                    return null;
                }
            case 8:
                {
                    BillingClientImpl sdkHellper = (BillingClientImpl) this.second;
                    B_2 purchaseTokenRequest = (B_2) this.third;
                    // The callback gets one result: k.j when the transaction throws, otherwise the
                    // code and message derived from the reply.
                    SplitEvent callback = (SplitEvent) first;
                    Bundle extraParams;
                    try {
                        c0_2 service = sdkHellper.g;
                        String packageName = sdkHellper.e.getPackageName();
                        String token = purchaseTokenRequest.z;
                        String libraryVersion = sdkHellper.b;
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("playBillingLibraryVersion", libraryVersion);
                        Parcel data = ((v_2) service).q();
                        data.writeInt(9);
                        data.writeString(packageName);
                        data.writeString(token);
                        int parcelableFlag = I0_2.a;
                        data.writeInt(1);
                        bundle6.writeToParcel(data, 0);
                        // Transaction 902 carries the token and a bundle holding only the library
                        // version.
                        Parcel reply = ((v_2) service).J0(902, data);
                        extraParams = (Bundle) I0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                    } catch (Exception e) {
                        m_2.f("BillingClient", "Error acknowledge purchase!", e);
                        sdkHellper.f.J(com.bumptech.glide.c_2.d0(28, 3, com.android.billingclient.api.k.j));
                        callback.onAcknowledgePurchaseResponse(com.android.billingclient.api.k.j);
                        return null;
                    }
                    // Unlike kind 7, the code and message are not read from the bundle here; they
                    // come from these helpers, and the null check is left to them.
                    int responseCode = m_2.a("BillingClient", extraParams);
                    String message = m_2.c("BillingClient", extraParams);
                    billing.BillingResult result = billing.BillingResult.b();
                    result.b = responseCode;
                    result.c = message;
                    billing.BillingResult billingResult = result.a();
                    callback.onAcknowledgePurchaseResponse(billingResult);
                    return null;
                }
            default:
                {
                    // This branch runs synchronously. Remote failures are not caught and leave
                    // call() as exceptions, and the reply Bundle goes back to the caller without
                    // being inspected.
                    BillingClientImpl billingClient = (BillingClientImpl) third;
                    String purchaseToken = (String) second;
                    String type = (String) first;
                    c0_2 service = billingClient.g;
                    String packageName = billingClient.e.getPackageName();
                    v_2 serviceStub = (v_2) service;
                    Parcel data = serviceStub.q();
                    data.writeInt(3);
                    data.writeString(packageName);
                    data.writeString(purchaseToken);
                    data.writeString(type);
                    data.writeString(null);
                    Parcel reply = serviceStub.J0(3, data);
                    Bundle responseBundle = (Bundle) I0_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    return responseBundle;
                }
        }
    }
}
