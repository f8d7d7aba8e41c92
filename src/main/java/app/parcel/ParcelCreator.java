package app.parcel;

import app.settings.SettingsParcel;

import app.service.ServiceHost;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.q_2;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.j0_2;
import androidx.recyclerview.widget.D0_2;
import androidx.recyclerview.widget.E0_2;
import androidx.recyclerview.widget.P_2;

import app.handlers.TextBundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.x_2;
import com.zallatix.backtrackit.chordslooper.model.ChordSounds;

import app.connection.ConnectionInfo;

import app.badge.BadgeParams;

import app.values.ValueParcel;

import app.holder.ParcelableHolder;

import app.layout.DimensionPair;
import app.layout.WeightedLayoutParams;

import app.data.NamedCount;

import no.nordicsemi.android.support.v18.scanner.c_2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One creator serves many Parcelable types, chosen by kind. createFromParcel and newArray must map
 * each kind to the same class. Any kind not listed, including a negative one, falls to the
 * GoogleSignInAccount branch.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Cases 0, 1, 2, 11 and default use tagged fields. c_2.N gives the end position, and the
        // loop reads one header per field until it is reached. Fields may come in any order, and a
        // field that never appears keeps its default of null or 0. Other cases read plain values
        // in a fixed order, so they must match their writer exactly.
        switch (this.kind) {
            case 0:
                int intentEnd = c_2.N(parcel);
                int resultCode = 0;
                Intent intent = null;
                int version = 0;
                while (parcel.dataPosition() < intentEnd) {
                    int intentHeader = parcel.readInt();
                    // the low 16 bits of a field header hold the field id
                    char intentField = (char) intentHeader;
                    if (intentField != 1) {
                        if (intentField != 2) {
                            if (intentField != 3) {
                                // Any field id this branch does not know is handed to c_2.J
                                // instead of being read here.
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
                // c_2.p is given the same end position that bounded the loop.
                c_2.p(intentEnd, parcel);
                return new IntentResult(version, resultCode, intent);
            case 1:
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
                        // Field 1 is the list and field 2 is the label, as ItemListParcel writes
                        // them. The constructor takes the label first.
                        arrayList = c_2.l(listHeader, parcel);
                    }
                }
                c_2.p(listEnd, parcel);
                return new ItemListParcel(str, arrayList);
            case 2:
                int resultEnd = c_2.N(parcel);
                ConnectionInfo connectionInfo = null;
                int code = 0;
                x_2 request = null;
                // Ids 1, 2 and 3 are code, ConnectionInfo and x_2, matching the order ResultParcel
                // writes them.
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
                // Every field below is read in writer order with no ids. Adding, removing or
                // reordering one on either side shifts all later reads. The defaults set here are
                // all replaced by the reads that follow.
                BadgeParams badge = new BadgeParams();
                badge.alpha = 255;
                badge.number = -2;
                badge.maxCharacterCount = -2;
                badge.maxNumber = -2;
                badge.visible = Boolean.TRUE;
                badge.resId = parcel.readInt();
                // The Integer fields are read as Serializable, so a null written by the sender
                // comes back as null rather than a number.
                badge.backgroundColor = (Integer) parcel.readSerializable();
                badge.textColor = (Integer) parcel.readSerializable();
                badge.textAppearanceRes = (Integer) parcel.readSerializable();
                badge.shapeAppearanceRes = (Integer) parcel.readSerializable();
                badge.shapeAppearanceOverlayRes = (Integer) parcel.readSerializable();
                badge.textShapeAppearanceRes = (Integer) parcel.readSerializable();
                badge.textShapeAppearanceOverlayRes = (Integer) parcel.readSerializable();
                badge.alpha = parcel.readInt();
                badge.text = parcel.readString();
                badge.number = parcel.readInt();
                badge.maxCharacterCount = parcel.readInt();
                badge.maxNumber = parcel.readInt();
                badge.contentDescription = parcel.readString();
                badge.numberlessDescription = parcel.readString();
                badge.quantityStringsRes = parcel.readInt();
                badge.gravity = (Integer) parcel.readSerializable();
                badge.horizontalPadding = (Integer) parcel.readSerializable();
                badge.verticalPadding = (Integer) parcel.readSerializable();
                badge.horizontalOffset = (Integer) parcel.readSerializable();
                badge.verticalOffset = (Integer) parcel.readSerializable();
                badge.horizontalTextOffset = (Integer) parcel.readSerializable();
                badge.verticalTextOffset = (Integer) parcel.readSerializable();
                badge.largeFontOffsetAdjustment = (Integer) parcel.readSerializable();
                badge.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                badge.additionalVerticalOffset = (Integer) parcel.readSerializable();
                badge.visible = (Boolean) parcel.readSerializable();
                badge.numberLocale = (Locale) parcel.readSerializable();
                badge.autoAdjustToBounds = (Boolean) parcel.readSerializable();
                return badge;
            case 4:
                // The constructor consumes its own part of the parcel first. The value must be
                // read after it, with this class's loader for readValue.
                ValueParcel valueParcel = new ValueParcel(parcel);
                valueParcel.value = (Integer) parcel.readValue(ValueParcel.class.getClassLoader());
                return valueParcel;
            case 5:
                SettingsParcel settings = new SettingsParcel(parcel);
                settings.name = parcel.readString();
                settings.progress = parcel.readFloat();
                // Any int other than 1 reads as false.
                settings.enabled = parcel.readInt() == 1;
                settings.path = parcel.readString();
                settings.mode = parcel.readInt();
                settings.count = parcel.readInt();
                return settings;
            case 6:
                TextBundle bundle = new TextBundle();
                bundle.title = parcel.readString();
                bundle.message = parcel.readString();
                bundle.detail = parcel.readString();
                bundle.extra = parcel.readString();
                return bundle;
            case 7:
                return new ChordSounds(parcel);
            case 8:
                ParcelableHolder holder = new ParcelableHolder();
                holder.index = parcel.readInt();
                // The class loader of ParcelableHolder is passed so ServiceHost can be found when
                // unparcelling.
                holder.host = (ServiceHost) parcel.readParcelable(ParcelableHolder.class.getClassLoader());
                return holder;
            case 9:
                // The fields are read in this exact order: three floats and an int, four ints, a
                // byte flag, four margins, then height and width. A nonzero byte means true.
                WeightedLayoutParams params = new WeightedLayoutParams(-2, -2);
                params.grow = 0.0F;
                params.shrink = 1.0F;
                params.alignSelf = -1;
                params.basisPercent = -1.0F;
                params.maxWidth = 16777215;
                params.maxHeight = 16777215;
                params.grow = parcel.readFloat();
                params.shrink = parcel.readFloat();
                params.alignSelf = parcel.readInt();
                params.basisPercent = parcel.readFloat();
                params.minWidth = parcel.readInt();
                params.minHeight = parcel.readInt();
                params.maxWidth = parcel.readInt();
                params.maxHeight = parcel.readInt();
                params.wrapBefore = parcel.readByte() != 0;
                params.bottomMargin = parcel.readInt();
                params.leftMargin = parcel.readInt();
                params.rightMargin = parcel.readInt();
                params.topMargin = parcel.readInt();
                params.height = parcel.readInt();
                params.width = parcel.readInt();
                return params;
            case 10:
                DimensionPair pair = new DimensionPair();
                pair.width = parcel.readInt();
                pair.height = parcel.readInt();
                return pair;
            case 11:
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
                return new MediaBrowserCompat$MediaItem(parcel);
            case 13:
                // The framework MediaDescription is read first and then copied field by field. A
                // null result yields a null compat object.
                Object source = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat compat = null;
                if (source != null) {
                    MediaDescription description = (MediaDescription) source;
                    String mediaId = description.getMediaId();
                    CharSequence title = description.getTitle();
                    CharSequence subtitle = description.getSubtitle();
                    CharSequence descriptionText = description.getDescription();
                    Bitmap iconBitmap = description.getIconBitmap();
                    Uri iconUri = description.getIconUri();
                    Bundle extras = description.getExtras();
                    Uri mediaUri;
                    if (extras != null) {
                        q_2.n(extras);
                        // The media URI may travel inside extras under MEDIA_URI.
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    if (mediaUri != null) {
                        // If extras hold only MEDIA_URI and NULL_BUNDLE_FLAG, that is size 2 and
                        // the bundle existed just to carry the URI, so it becomes null. Otherwise
                        // both helper keys are stripped, leaving the caller's entries.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // The URI from extras wins. Without it, the description's own media URI is
                    // used.
                    Uri resolvedUri = mediaUri == null ? description.getMediaUri() : mediaUri;
                    compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri,
                            extras, resolvedUri);
                    // The framework object that was read is kept on the result.
                    compat.H = source;
                }
                return compat;
            case 14:
                return new MediaMetadataCompat(parcel);
            case 15:
                // Java evaluates arguments left to right, so the int is read before the float, as
                // the writer wrote them.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 16:
                return new MediaSessionCompat$QueueItem(parcel);
            case 17:
                MediaSessionCompat$ResultReceiverWrapper mediaSessionCompat$ResultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                mediaSessionCompat$ResultReceiverWrapper.z = ResultReceiver.CREATOR.createFromParcel(parcel);
                return mediaSessionCompat$ResultReceiverWrapper;
            case 18:
                // A null class loader makes readParcelable use the framework default loader.
                return new MediaSessionCompat$Token(parcel.readParcelable(null), null);
            case 19:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // The read order is z, B, C, D, A, not field order. It must stay aligned with the
                // writer.
                parcelableVolumeInfo.z = parcel.readInt();
                parcelableVolumeInfo.B = parcel.readInt();
                parcelableVolumeInfo.C = parcel.readInt();
                parcelableVolumeInfo.D = parcel.readInt();
                parcelableVolumeInfo.A = parcel.readInt();
                return parcelableVolumeInfo;
            case 20:
                return new PlaybackStateCompat(parcel);
            case 21:
                return new androidx.fragment.app.b_2(parcel);
            case 22:
                return new androidx.fragment.app.c_2(parcel);
            case 23:
                a0_2 fragmentInfo = new a0_2();
                fragmentInfo.z = parcel.readString();
                fragmentInfo.A = parcel.readInt();
                return fragmentInfo;
            case 24:
                g0_2 managerState = new g0_2();
                managerState.D = null;
                managerState.E = new ArrayList<>();
                managerState.F = new ArrayList<>();
                // Seven values are read in order: two string lists, a typed array of b_2, an int,
                // a string, a string list, then two typed lists of c_2 and a0_2. The assignments
                // above are replaced by these reads.
                managerState.z = parcel.createStringArrayList();
                managerState.A = parcel.createStringArrayList();
                managerState.B = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                managerState.C = parcel.readInt();
                managerState.D = parcel.readString();
                managerState.E = parcel.createStringArrayList();
                managerState.F = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerState.G = parcel.createTypedArrayList(a0_2.CREATOR);
                return managerState;
            case 25:
                return new j0_2(parcel);
            case 26:
                P_2 savedState = new P_2();
                savedState.z = parcel.readInt();
                savedState.A = parcel.readInt();
                savedState.B = parcel.readInt() == 1;
                return savedState;
            case 27:
                D0_2 spanItem = new D0_2();
                spanItem.z = parcel.readInt();
                spanItem.A = parcel.readInt();
                spanItem.C = parcel.readInt() == 1;
                // The array is created and filled only when the size is positive. For 0 or a
                // negative size, B is not assigned here.
                int itemArraySize = parcel.readInt();
                if (itemArraySize > 0) {
                    parcel.readIntArray(spanItem.B = new int[itemArraySize]);
                }
                return spanItem;
            case 28:
                E0_2 gridState = new E0_2();
                gridState.z = parcel.readInt();
                gridState.A = parcel.readInt();
                // Each size is stored even when it is 0 or negative. The matching array is read
                // only for a positive size, so C and E may stay unassigned.
                int firstArraySize = parcel.readInt();
                gridState.B = firstArraySize;
                if (firstArraySize > 0) {
                    parcel.readIntArray(gridState.C = new int[firstArraySize]);
                }
                int secondArraySize = parcel.readInt();
                gridState.D = secondArraySize;
                if (secondArraySize > 0) {
                    parcel.readIntArray(gridState.E = new int[secondArraySize]);
                }
                gridState.G = parcel.readInt() == 1;
                gridState.H = parcel.readInt() == 1;
                gridState.I = parcel.readInt() == 1;
                // The list elements are read with the class loader of D0_2.
                gridState.F = parcel.readArrayList(D0_2.class.getClassLoader());
                return gridState;
            default:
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
                // Ids 8, 9, 10 and 12 appear as the char literals '\b', '\t', '\n' and '\f'. They
                // are the same numbers as the other cases. Field 8 is the only long.
                while (parcel.dataPosition() < accountEnd) {
                    int accountHeader = parcel.readInt();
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
                            photoUrl = (Uri) c_2.i(parcel, accountHeader, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = c_2.j(accountHeader, parcel);
                            break;
                        case '\b':
                            expirationTime = c_2.H(accountHeader, parcel);
                            break;
                        case '\t':
                            obfuscatedId = c_2.j(accountHeader, parcel);
                            break;
                        case '\n':
                            scopes = c_2.n(parcel, accountHeader, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = c_2.j(accountHeader, parcel);
                            break;
                        case '\f':
                            familyName = c_2.j(accountHeader, parcel);
                            break;
                        default:
                            c_2.J(accountHeader, parcel);
                            break;
                    }
                }
                c_2.p(accountEnd, parcel);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
        }
    }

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
                return new BadgeParams[size];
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
                return new WeightedLayoutParams[size];
            case 10:
                return new DimensionPair[size];
            case 11:
                return new NamedCount[size];
            case 12:
                return new MediaBrowserCompat$MediaItem[size];
            case 13:
                return new MediaDescriptionCompat[size];
            case 14:
                return new MediaMetadataCompat[size];
            case 15:
                return new RatingCompat[size];
            case 16:
                return new MediaSessionCompat$QueueItem[size];
            case 17:
                return new MediaSessionCompat$ResultReceiverWrapper[size];
            case 18:
                return new MediaSessionCompat$Token[size];
            case 19:
                return new ParcelableVolumeInfo[size];
            case 20:
                return new PlaybackStateCompat[size];
            case 21:
                return new androidx.fragment.app.b_2[size];
            case 22:
                return new androidx.fragment.app.c_2[size];
            case 23:
                return new a0_2[size];
            case 24:
                return new g0_2[size];
            case 25:
                return new j0_2[size];
            case 26:
                return new P_2[size];
            case 27:
                return new D0_2[size];
            case 28:
                return new E0_2[size];
            default:
                return new GoogleSignInAccount[size];
        }
    }
}
