/*
 * Rebuilds many parcelable types from one Parcelable.Creator class, choosing the type by the kind
 * fixed at construction; ItemListParcel and ResultParcel use kinds 1 and 2 as their CREATOR.
 * createFromParcel and newArray each switch on kind and map each number to the same type. Kinds 0,
 * 1, 2, 11 and the default branch loop over tagged fields until the parcel position reaches the
 * bound c_2.N returns, so fields may come in any order. Kinds 4, 5, 6, 8 and 10 read values in a
 * fixed order, and the rest pass the parcel to another constructor or creator.
 */
package app.parcel;

import app.settings.SettingsParcel;

import app.service.ServiceHost;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ResultReceiverWrapperCreator;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.fragment.app.FragmentStateCreators;
import androidx.recyclerview.widget.FullSpanItemCreator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.handlers.TextBundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.x_2;
import com.zallatix.backtrackit.chordslooper.model.ChordSounds;

import app.connection.ConnectionInfo;

import com.google.android.material.badge.BadgeState;

import app.values.ValueParcel;

import app.holder.ParcelableHolder;

import app.layout.DimensionPair;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.data.NamedCount;

import no.nordicsemi.android.support.v18.scanner.c_2;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the type for both methods and is fixed per instance; any value outside 0 to 28,
     * negative ones included, selects GoogleSignInAccount.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Each tagged branch starts every field at null or 0, so a field absent from the parcel keeps
     * that default; if an id repeats, the later value overwrites the earlier one.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Field 1 is the version, 2 the result code and 3 an Intent built by
                // Intent.CREATOR; the IntentResult constructor takes them in that order.
                int intentEnd = c_2.N(parcel);
                int resultCode = 0;
                Intent intent = null;
                int version = 0;
                while (parcel.dataPosition() < intentEnd) {
                    int intentHeader = parcel.readInt();
                    // the low 16 bits of a field header hold the field id
                    char intentField = (char) intentHeader;
                    // Example: a header of 0x00040002 casts to char 2, so it lands in the
                    // resultCode branch; the high bits do not change the id.
                    if (intentField != 1) {
                        if (intentField != 2) {
                            if (intentField != 3) {
                                // Any id other than 1, 2 or 3 goes to J with its header instead of
                                // being stored.
                                c_2.J(intentHeader, parcel);
                            } else {
                                intent = (Intent) c_2.i(parcel, intentHeader, Intent.CREATOR);
                            }
                        } else {
                            resultCode = c_2.G(intentHeader, parcel);
                        }
                    } else {
                        version = c_2.G(intentHeader, parcel);
                    }
                }
                // Called with the same bound once the position is no longer below it, before the
                // object is built.
                c_2.p(intentEnd, parcel);
                return new IntentResult(version, resultCode, intent);
            case 1:
                // Field 1 is the item list and field 2 the label, matching
                // ItemListParcel.writeToParcel, while the constructor takes the label first.
                int listEnd = c_2.N(parcel);
                ArrayList arrayList = null;
                String str = null;
                while (parcel.dataPosition() < listEnd) {
                    int listHeader = parcel.readInt();
                    char listField = (char) listHeader;
                    if (listField != 1) {
                        if (listField != 2) {
                            c_2.J(listHeader, parcel);
                        } else {
                            str = c_2.j(listHeader, parcel);
                        }
                    } else {
                        // Field 1 goes through l with no element creator, unlike the scopes list
                        // in the default branch, which passes Scope.CREATOR to n.
                        arrayList = c_2.l(listHeader, parcel);
                    }
                }
                c_2.p(listEnd, parcel);
                return new ItemListParcel(str, arrayList);
            case 2:
                // Field 1 is the int code, field 2 a ConnectionInfo and field 3 the x_2 value, the
                // same ids ResultParcel.writeToParcel uses.
                int resultEnd = c_2.N(parcel);
                ConnectionInfo connectionInfo = null;
                int code = 0;
                x_2 request = null;
                while (parcel.dataPosition() < resultEnd) {
                    int resultHeader = parcel.readInt();
                    char resultField = (char) resultHeader;
                    if (resultField != 1) {
                        if (resultField != 2) {
                            if (resultField != 3) {
                                c_2.J(resultHeader, parcel);
                            } else {
                                request = (x_2) c_2.i(parcel, resultHeader, x_2.CREATOR);
                            }
                        } else {
                            connectionInfo = (ConnectionInfo) c_2.i(parcel, resultHeader, ConnectionInfo.CREATOR);
                        }
                    } else {
                        code = c_2.G(resultHeader, parcel);
                    }
                }
                c_2.p(resultEnd, parcel);
                return new ResultParcel(code, connectionInfo, request);
            case 3:
                // Kinds 3, 9 and 12 to 28 add no logic of their own and return whatever the named
                // library creator builds.
                return BadgeState.State.CREATOR.createFromParcel(parcel);
            case 4:
                // Whatever the constructor reads comes first and the value after it, so the
                // writing side must use the same order; readValue can give null, which the Integer
                // cast accepts, while any other type throws ClassCastException.
                ValueParcel valueParcel = new ValueParcel(parcel);
                valueParcel.value = (Integer) parcel.readValue(ValueParcel.class.getClassLoader());
                return valueParcel;
            case 5:
                // Six values follow whatever the constructor reads, in this exact order: name,
                // progress, enabled, path, mode, count.
                SettingsParcel settings = new SettingsParcel(parcel);
                settings.name = parcel.readString();
                settings.progress = parcel.readFloat();
                // Only 1 gives true; 0 and every other int give false.
                settings.enabled = parcel.readInt() == 1;
                settings.path = parcel.readString();
                settings.mode = parcel.readInt();
                settings.count = parcel.readInt();
                return settings;
            case 6:
                // Four strings in a fixed order, each null if a null string was written in its
                // place.
                TextBundle bundle = new TextBundle();
                bundle.title = parcel.readString();
                bundle.message = parcel.readString();
                bundle.detail = parcel.readString();
                bundle.extra = parcel.readString();
                return bundle;
            case 7:
                // The whole layout is left to the ChordSounds constructor.
                return new ChordSounds(parcel);
            case 8:
                ParcelableHolder holder = new ParcelableHolder();
                holder.index = parcel.readInt();
                // Uses ParcelableHolder's class loader to find the stored class; the cast passes
                // for null but throws if the object is not a ServiceHost.
                holder.host = (ServiceHost) parcel.readParcelable(ParcelableHolder.class.getClassLoader());
                return holder;
            case 9:
                return FlexboxLayoutManager.LayoutParams.CREATOR.createFromParcel(parcel);
            case 10:
                // Width then height, two raw ints with no field tags.
                DimensionPair pair = new DimensionPair();
                pair.width = parcel.readInt();
                pair.height = parcel.readInt();
                return pair;
            case 11:
                // Field 1 is the name and field 2 the count; with neither present the result has a
                // null name and a count of 0.
                int countEnd = c_2.N(parcel);
                String name = null;
                int count = 0;
                while (parcel.dataPosition() < countEnd) {
                    int countHeader = parcel.readInt();
                    char countField = (char) countHeader;
                    if (countField != 1) {
                        if (countField != 2) {
                            c_2.J(countHeader, parcel);
                        } else {
                            count = c_2.G(countHeader, parcel);
                        }
                    } else {
                        name = c_2.j(countHeader, parcel);
                    }
                }
                c_2.p(countEnd, parcel);
                return new NamedCount(name, count);
            case 12:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 13:
                return MediaDescriptionCompat.CREATOR.createFromParcel(parcel);
            case 14:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 15:
                return RatingCompat.CREATOR.createFromParcel(parcel);
            case 16:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 17:
                return ResultReceiverWrapperCreator.CREATOR.createFromParcel(parcel);
            case 18:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 19:
                return ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
            case 20:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 21:
                // Kinds 21 to 25 all come from FragmentStateCreators, one creator per kind.
                return FragmentStateCreators.BACK_STACK_RECORD_STATE.createFromParcel(parcel);
            case 22:
                return FragmentStateCreators.BACK_STACK_STATE.createFromParcel(parcel);
            case 23:
                return FragmentStateCreators.LAUNCHED_FRAGMENT_INFO.createFromParcel(parcel);
            case 24:
                return FragmentStateCreators.FRAGMENT_MANAGER_STATE.createFromParcel(parcel);
            case 25:
                return FragmentStateCreators.FRAGMENT_STATE.createFromParcel(parcel);
            case 26:
                return LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 27:
                return FullSpanItemCreator.CREATOR.createFromParcel(parcel);
            case 28:
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            default:
                // Twelve tagged fields feed GoogleSignInAccount, whose constructor takes them in
                // id order 1 to 12; example: a parcel holding only ids 1 and 4 yields a
                // versionCode and an email, every other field null and expirationTime 0.
                int accountEnd = c_2.N(parcel);
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                long expirationTime = 0;
                int versionCode = 0;
                while (parcel.dataPosition() < accountEnd) {
                    int accountHeader = parcel.readInt();
                    // The char literals below stand for ids 8 ('\b'), 9 ('\t'), 10 ('\n') and 12
                    // ('\f').
                    switch ((char) accountHeader) {
                        case 1:
                            versionCode = c_2.G(accountHeader, parcel);
                            break;
                        case 2:
                            id = c_2.j(accountHeader, parcel);
                            break;
                        case 3:
                            idToken = c_2.j(accountHeader, parcel);
                            break;
                        case 4:
                            email = c_2.j(accountHeader, parcel);
                            break;
                        case 5:
                            displayName = c_2.j(accountHeader, parcel);
                            break;
                        case 6:
                            // Field 6 is rebuilt by Uri.CREATOR and stays null when absent.
                            photoUrl = (Uri) c_2.i(parcel, accountHeader, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = c_2.j(accountHeader, parcel);
                            break;
                        case '\b':
                            // The only long field, read with H rather than G or j.
                            expirationTime = c_2.H(accountHeader, parcel);
                            break;
                        case '\t':
                            obfuscatedId = c_2.j(accountHeader, parcel);
                            break;
                        case '\n':
                            // Read with n and Scope.CREATOR into the scopes list.
                            scopes = c_2.n(parcel, accountHeader, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = c_2.j(accountHeader, parcel);
                            break;
                        case '\f':
                            familyName = c_2.j(accountHeader, parcel);
                            break;
                        default:
                            // Id 0 and any id above 12 go to J with their header.
                            c_2.J(accountHeader, parcel);
                            break;
                    }
                }
                c_2.p(accountEnd, parcel);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
        }
    }

    /**
     * Uses the same kind mapping as createFromParcel; kinds 3, 9, 12, 16 to 18 and 21 to 28 ask
     * the library creator, while the rest, including library types 13 to 15, 19 and 20, build a
     * typed array directly, which throws NegativeArraySizeException for a negative size.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new IntentResult[size];
            case 1:
                return new ItemListParcel[size];
            case 2:
                return new ResultParcel[size];
            case 3:
                return BadgeState.State.CREATOR.newArray(size);
            case 4:
                return new ValueParcel[size];
            case 5:
                return new SettingsParcel[size];
            case 6:
                return new TextBundle[size];
            case 7:
                return new ChordSounds[size];
            case 8:
                return new ParcelableHolder[size];
            case 9:
                return FlexboxLayoutManager.LayoutParams.CREATOR.newArray(size);
            case 10:
                return new DimensionPair[size];
            case 11:
                return new NamedCount[size];
            case 12:
                return MediaBrowserCompat.MediaItem.CREATOR.newArray(size);
            case 13:
                return new MediaDescriptionCompat[size];
            case 14:
                return new MediaMetadataCompat[size];
            case 15:
                return new RatingCompat[size];
            case 16:
                return MediaSessionCompat.QueueItem.CREATOR.newArray(size);
            case 17:
                return ResultReceiverWrapperCreator.CREATOR.newArray(size);
            case 18:
                return MediaSessionCompat.Token.CREATOR.newArray(size);
            case 19:
                return new ParcelableVolumeInfo[size];
            case 20:
                return new PlaybackStateCompat[size];
            case 21:
                return FragmentStateCreators.BACK_STACK_RECORD_STATE.newArray(size);
            case 22:
                return FragmentStateCreators.BACK_STACK_STATE.newArray(size);
            case 23:
                return FragmentStateCreators.LAUNCHED_FRAGMENT_INFO.newArray(size);
            case 24:
                return FragmentStateCreators.FRAGMENT_MANAGER_STATE.newArray(size);
            case 25:
                return FragmentStateCreators.FRAGMENT_STATE.newArray(size);
            case 26:
                return LinearLayoutManager.SavedState.CREATOR.newArray(size);
            case 27:
                return FullSpanItemCreator.CREATOR.newArray(size);
            case 28:
                return StaggeredGridLayoutManager.SavedState.CREATOR.newArray(size);
            default:
                // Any kind not listed, as in createFromParcel, gives a GoogleSignInAccount array.
                return new GoogleSignInAccount[size];
        }
    }
}
