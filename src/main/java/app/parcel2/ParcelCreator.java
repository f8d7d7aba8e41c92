/*
 * Rebuilds one of twenty-one object kinds from an Android Parcel, and the integer fixed at
 * construction picks the kind in both createFromParcel and newArray. Kinds 0 to 2 and 4, 5 and 8
 * hand the parcel to a constructor or an existing CREATOR. Kind 3 rebuilds a scan filter from
 * flagged optional parts, and kinds 6, 7 and 9 read one primitive into a holder. Kinds 10 to 19,
 * and every other value, read a header-delimited record: each field starts with an int header
 * whose low 16 bits give its id, a matching SafeParcelReader call reads the value, and unknown ids
 * are skipped. All reads are sequential, so their order must match the writer's.
 */
package app.parcel2;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.zallatix.backtrackit.splittrack.SplitTrackRequest;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

import java.util.ArrayList;

import no.nordicsemi.android.support.v18.scanner.SafeParcelReader;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import holders.BooleanHolder;
import holders.IntHolder;

import savedstate.IntegerHolder;

import records.ExtendedRecord;
import records.ValueRecord;
import records.TaggedValue;
import records.PayloadRecord;
import records.ListHolder;
import records.RecordList;
import records.BundleWrapper;
import records.NestedEntry;
import records.TimedValue;
import records.RecordDetails;
import records.BundleHolder;

/**
 * The raw Parcelable.Creator type is used, so both methods return Object and callers must cast.
 * One instance only ever builds the single kind fixed by type, so each kind needs its own
 * instance.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds
    public final int type;

    /**
     * No range check is made here. Values 0 to 19 each name a kind, and any other value, negatives
     * included, reaches the default branches and yields ExtendedRecord objects and arrays.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each branch consumes exactly one object's bytes from the parcel's current position and
     * leaves the position just after it, so the caller can read the next value. A branch that
     * reads too few or too many bytes misaligns everything read after it.
     */
    @Override
    // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case here must name the same class as the matching case in newArray, so that arrays
        // built for a kind can hold what this method returns for it.
        switch (this.type) {
            case 0:
                // Kinds 0 to 2 leave all reading to the target class's own Parcel constructor, so
                // their layout is defined there and not in this method.
                return new SplitEvent(parcel);
            case 1:
                return new SplitTrackRequest(parcel);
            case 2:
                return new SplitTrackResult(parcel);
            case 3:
                // Each optional part is preceded by a presence flag of 1
                ScanFilter.Builder builder = new ScanFilter.Builder();
                // Each optional part starts with an int flag. Only 1 means the value follows, and
                // any other flag value leaves the name unset and reads nothing more for it.
                if (parcel.readInt() == 1) {
                    builder.setDeviceName(parcel.readString());
                }
                if (parcel.readInt() == 1) {
                    String address = parcel.readString();
                    // A null address passes to the builder without the check. A non-null string
                    // must pass BluetoothAdapter's address format check, or reading stops with
                    // IllegalArgumentException and the rest of the filter is never read.
                    if (address != null && !BluetoothAdapter.checkBluetoothAddress(address)) {
                        throw new IllegalArgumentException("invalid device address ".concat(address));
                    }
                    builder.setDeviceAddress(address);
                }
                if (parcel.readInt() == 1) {
                    // The UUID is set alone first, so it stays set even when the mask flag is not
                    // 1. When a mask is present, the two-argument call sets the UUID and mask
                    // together.
                    ParcelUuid uuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    builder.setServiceUuid(uuid);
                    if (parcel.readInt() == 1) {
                        ParcelUuid uuidMask = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                        // Only a non-null mask with a null UUID is rejected here. A null UUID with
                        // a null mask passes on to the builder.
                        if (uuidMask != null && uuid == null) {
                            throw new IllegalArgumentException("uuid is null while uuidMask is not null!");
                        }
                        builder.setServiceUuid(uuid, uuidMask);
                    }
                }
                if (parcel.readInt() == 1) {
                    ParcelUuid serviceDataUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    if (parcel.readInt() == 1) {
                        // The data length is read as an int and the array is allocated at that
                        // size, then readByteArray fills it. Parcel throws when this length
                        // differs from the one stored with the array, and a negative length fails
                        // earlier with NegativeArraySizeException.
                        byte[] serviceData = new byte[parcel.readInt()];
                        parcel.readByteArray(serviceData);
                        // A following flag of 0 means no mask comes next. Any other value means a
                        // mask array follows, with its own length int read and checked the same
                        // way as the data.
                        if (parcel.readInt() == 0) {
                            // The null check on the service-data UUID runs on this unmasked path
                            // before the builder is called.
                            if (serviceDataUuid == null) {
                                throw new IllegalArgumentException("serviceDataUuid is null!");
                            }
                            builder.setServiceData(serviceDataUuid, serviceData);
                        } else {
                            byte[] serviceDataMask = new byte[parcel.readInt()];
                            parcel.readByteArray(serviceDataMask);
                            builder.setServiceData(serviceDataUuid, serviceData, serviceDataMask);
                        }
                    }
                }
                // Unlike the other parts, the manufacturer id has no presence flag and is read
                // unconditionally, even when no manufacturer data follows it.
                int manufacturerId = parcel.readInt();
                if (parcel.readInt() == 1) {
                    byte[] manufacturerData = new byte[parcel.readInt()];
                    parcel.readByteArray(manufacturerData);
                    if (parcel.readInt() == 0) {
                        // With no mask, a negative id such as -1 throws before the builder sees
                        // it. On the masked path the id goes straight to the builder.
                        if (manufacturerId < 0) {
                            throw new IllegalArgumentException("invalid manufacture id");
                        }
                        builder.setManufacturerData(manufacturerId, manufacturerData);
                    } else {
                        byte[] manufacturerDataMask = new byte[parcel.readInt()];
                        parcel.readByteArray(manufacturerDataMask);
                        builder.setManufacturerData(manufacturerId, manufacturerData, manufacturerDataMask);
                    }
                }
                // The filter is built from the builder's fields, so each section above must leave
                // its fields in a consistent state.
                return builder.build();
            case 4:
                // Kinds 4, 5 and 8 delegate to the library type's own CREATOR, which reads that
                // type's full layout from the current position.
                return ScanResult.CREATOR.createFromParcel(parcel);
            case 5:
                return ScanSettings.CREATOR.createFromParcel(parcel);
            case 6:
                // IntHolder is built empty, and its value is then filled from the next int in the
                // parcel.
                IntHolder intHolder = new IntHolder();
                intHolder.value = parcel.readInt();
                return intHolder;
            case 7:
                // The holder's constructor receives the parcel first, so anything it reads comes
                // before the single byte read here. Any nonzero byte becomes true, for example 2
                // gives true and 0 gives false.
                BooleanHolder booleanHolder = new BooleanHolder(parcel);
                booleanHolder.value = parcel.readByte() != 0;
                return booleanHolder;
            case 8:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 9:
                // Same shape as kind 7, but the value taken after the constructor runs is a full
                // int.
                IntegerHolder integerHolder = new IntegerHolder(parcel);
                integerHolder.value = parcel.readInt();
                return integerHolder;
            case 10: {
                // validateObjectHeader gives the parcel position where this object's fields end.
                // The loop keeps reading fields until dataPosition reaches it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long longField1 = 0;
                long longField3 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header, and casting it to char keeps its low
                    // 16 bits as the field id, so a header of 0x00100002 gives id 2. The whole
                    // header is then passed to the reader call that takes the field's value.
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Fields may arrive in any order. An id seen twice keeps the last value read,
                    // and an id never seen keeps the zero default declared above.
                    if (fieldId == 1) {
                        longField1 = SafeParcelReader.readLong(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = SafeParcelReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        // Any id other than 1, 2 or 3 is skipped, so fields not known here do not
                        // stop the read or shift the position.
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        longField3 = SafeParcelReader.readLong(header, parcel);
                    }
                }
                // ensureAtEnd is given the end position after the loop, so the read is checked
                // against the object boundary before the record is built.
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new TimedValue(longField1, intField2, longField3);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Object fields start as null and numeric fields as zero or false, so any field
                // absent from the parcel reaches RecordDetails with that default.
                String stringField2 = null;
                String stringField3 = null;
                ValueRecord valueRecordField4 = null;
                String stringField7 = null;
                NestedEntry entryField8 = null;
                NestedEntry entryField10 = null;
                NestedEntry entryField12 = null;
                long longField5 = 0;
                long longField9 = 0;
                long longField11 = 0;
                boolean booleanField6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 12 are read and id 1 or any id above 12 is skipped. The char labels
                    // '\b', '\t', '\n' and '\f' below are simply ids 8, 9, 10 and 12.
                    switch ((char) header) {
                        case 2:
                            stringField2 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            stringField3 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            // Field 4 holds a nested ValueRecord read through ValueRecord.CREATOR,
                            // and fields 8, 10 and 12 each hold a NestedEntry read the same way
                            // through NestedEntry.CREATOR.
                            valueRecordField4 = (ValueRecord) SafeParcelReader.createParcelable(parcel, header, ValueRecord.CREATOR);
                            break;
                        case 5:
                            longField5 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            booleanField6 = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            stringField7 = SafeParcelReader.createString(header, parcel);
                            break;
                        case '\b':
                            entryField8 = (NestedEntry) SafeParcelReader.createParcelable(parcel, header, NestedEntry.CREATOR);
                            break;
                        case '\t':
                            longField9 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case '\n':
                            entryField10 = (NestedEntry) SafeParcelReader.createParcelable(parcel, header, NestedEntry.CREATOR);
                            break;
                        case 11:
                            longField11 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case '\f':
                            entryField12 = (NestedEntry) SafeParcelReader.createParcelable(parcel, header, NestedEntry.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new RecordDetails(stringField2, stringField3, valueRecordField4, longField5, booleanField6, stringField7, entryField8, longField9, entryField10, longField11, entryField12);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Kinds 12 and 13 differ only in which id carries the Bundle: id 1 here and id 2
                // for kind 13. A bundle sent under the other id is skipped, and the holder then
                // gets null.
                Bundle bundleField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundleField1 = SafeParcelReader.createBundle(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new BundleHolder(bundleField1);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Only id 2 is read here, and any other id, including 1, is skipped without error.
                Bundle bundleField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundleField2 = SafeParcelReader.createBundle(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new BundleWrapper(bundleField2);
            }
            case 14: {
                // NestedEntry reads ids 2 to 5: two strings, a long, and at id 3 a nested
                // BundleWrapper read through BundleWrapper.CREATOR. An absent id 3 leaves the
                // wrapper null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String stringField2 = null;
                BundleWrapper bundleWrapperField3 = null;
                String stringField4 = null;
                long longField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        stringField2 = SafeParcelReader.createString(header, parcel);
                    } else if (fieldId == 3) {
                        bundleWrapperField3 = (BundleWrapper) SafeParcelReader.createParcelable(parcel, header, BundleWrapper.CREATOR);
                    } else if (fieldId == 4) {
                        stringField4 = SafeParcelReader.createString(header, parcel);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        longField5 = SafeParcelReader.readLong(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new NestedEntry(stringField2, bundleWrapperField3, stringField4, longField5);
            }
            case 15: {
                // Ids run 1 string, 2 long, 3 int, but TaggedValue takes them in reverse order as
                // int, long, string, so the constructor's argument order differs from the id
                // order.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intField3 = 0;
                long longField2 = 0;
                String stringField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = SafeParcelReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        longField2 = SafeParcelReader.readLong(header, parcel);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        intField3 = SafeParcelReader.readInt(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new TaggedValue(intField3, longField2, stringField1);
            }
            case 16: {
                // Seven fields with ids 1 to 7, including a byte array at id 2 and a Bundle at id
                // 4. Fields left unset reach PayloadRecord as null or zero.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long longField1 = 0;
                long longField6 = 0;
                byte[] bytesField2 = null;
                String stringField3 = null;
                Bundle bundleField4 = null;
                String stringField7 = null;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longField1 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            bytesField2 = SafeParcelReader.createByteArray(header, parcel);
                            break;
                        case 3:
                            stringField3 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            bundleField4 = SafeParcelReader.createBundle(header, parcel);
                            break;
                        case 5:
                            intField5 = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            longField6 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            stringField7 = SafeParcelReader.createString(header, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new PayloadRecord(longField1, bytesField2, stringField3, bundleField4, intField5, longField6, stringField7);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Only id 1 is read, as a list of Integer. Without it ListHolder gets null, not an
                // empty list.
                ArrayList listField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        listField1 = SafeParcelReader.createIntegerList(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new ListHolder(listField1);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Id 1 is a typed list whose elements are each read with PayloadRecord.CREATOR. An
                // absent id 1 leaves the list null.
                ArrayList listField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        listField1 = SafeParcelReader.createTypedList(parcel, header, PayloadRecord.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new RecordList(listField1);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields 4, 5 and 8 are boxed so that absence can be told apart from zero: each
                // stays null unless its field is present with a nonzero size.
                Double doubleField8 = null;
                String stringField2 = null;
                Long longField4 = null;
                Float floatField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                int intField1 = 0;
                long longField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            stringField2 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            longField3 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 4: {
                            // A size of zero marks an explicit null. Otherwise ensureSize is given
                            // the expected width of 8 bytes before one long is read straight from
                            // the parcel.
                            int size = SafeParcelReader.readSize(header, parcel);
                            if (size != 0) {
                                SafeParcelReader.ensureSize(parcel, size, 8);
                                longField4 = Long.valueOf(parcel.readLong());
                                break;
                            } else {
                                longField4 = null;
                                break;
                            }
                        }
                        case 5: {
                            int size = SafeParcelReader.readSize(header, parcel);
                            if (size != 0) {
                                // Same pattern as field 4, but with an expected width of 4 bytes
                                // for a float.
                                SafeParcelReader.ensureSize(parcel, size, 4);
                                floatField5 = Float.valueOf(parcel.readFloat());
                                break;
                            } else {
                                floatField5 = null;
                                break;
                            }
                        }
                        case 6:
                            stringField6 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            stringField7 = SafeParcelReader.createString(header, parcel);
                            break;
                        case '\b': {
                            // '\b' is field id 8, which uses the 8-byte pattern to read a double.
                            int size = SafeParcelReader.readSize(header, parcel);
                            if (size != 0) {
                                SafeParcelReader.ensureSize(parcel, size, 8);
                                doubleField8 = Double.valueOf(parcel.readDouble());
                                break;
                            } else {
                                doubleField8 = null;
                                break;
                            }
                        }
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                return new ValueRecord(intField1, stringField2, longField3, longField4, floatField5, stringField6, stringField7, doubleField8);
            }
            default: {
                // Any kind outside 0 to 19 reads an ExtendedRecord. Ids 2 to 38 are read except
                // 13, 17, 20 and 33, and those are skipped along with id 1 and any id above 38.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String stringField35 = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField8 = null;
                String stringField12 = null;
                Boolean booleanField21 = null;
                ArrayList listField23 = null;
                String stringField19 = null;
                String stringField24 = null;
                String stringField27 = null;
                // These four strings, ids 25, 26, 31 and 36, default to an empty string and not
                // null, so an absent field reaches ExtendedRecord as an empty string.
                String stringField25 = "";
                String stringField26 = "";
                String stringField31 = "";
                String stringField36 = "";
                long longField6 = 0;
                long longField7 = 0;
                long longField14 = 0;
                long longField22 = 0;
                long longField29 = 0;
                long longField34 = 0;
                long longField37 = 0;
                int intField15 = 0;
                int intField38 = 0;
                // Several fields start at nonzero defaults that are kept when the field is absent:
                // id 11 starts at Integer.MIN_VALUE widened to long (-2147483648), ids 9 and 16
                // start at true, and id 30 starts at 100.
                long longField11 = -2147483648L;
                boolean booleanField9 = true;
                boolean booleanField16 = true;
                boolean booleanField28 = false;
                boolean booleanField10 = false;
                boolean booleanField18 = false;
                int intField30 = 100;
                int intField32 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Char labels in this switch are field ids: '\b' 8, '\t' 9, '\n' 10, '\f' 12,
                    // ' ' 32, '!' 33, '\"' 34, '#' 35, '$' 36, '%' 37 and '&' 38.
                    switch ((char) header) {
                        case 2:
                            stringField2 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            stringField3 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            stringField4 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            stringField5 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            longField6 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            longField7 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case '\b':
                            stringField8 = SafeParcelReader.createString(header, parcel);
                            break;
                        case '\t':
                            booleanField9 = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case '\n':
                            booleanField10 = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            longField11 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case '\f':
                            stringField12 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 14:
                            longField14 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 15:
                            intField15 = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            booleanField16 = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 18:
                            booleanField18 = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 19:
                            stringField19 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 21:
                            // Id 21 is a nullable boolean. Size 0 gives null; otherwise ensureSize
                            // is given a width of 4 bytes, an int is read, and any nonzero int
                            // becomes true.
                            int size = SafeParcelReader.readSize(header, parcel);
                            if (size != 0) {
                                SafeParcelReader.ensureSize(parcel, size, 4);
                                booleanField21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            } else {
                                booleanField21 = null;
                                break;
                            }
                        case 22:
                            longField22 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 23:
                            listField23 = SafeParcelReader.createStringList(header, parcel);
                            break;
                        case 24:
                            stringField24 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 25:
                            stringField25 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 26:
                            stringField26 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 27:
                            stringField27 = SafeParcelReader.createString(header, parcel);
                            break;
                        case 28:
                            booleanField28 = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 29:
                            longField29 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 30:
                            intField30 = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 31:
                            stringField31 = SafeParcelReader.createString(header, parcel);
                            break;
                        case ' ':
                            intField32 = SafeParcelReader.readInt(header, parcel);
                            break;
                        // Id 33 shares the default branch, so it is skipped like an unknown id.
                        // Placing default before later labels does not change matching, because
                        // Java picks a case by its label and not by its position.
                        case '!':
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                        case '\"':
                            longField34 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case '#':
                            stringField35 = SafeParcelReader.createString(header, parcel);
                            break;
                        case '$':
                            stringField36 = SafeParcelReader.createString(header, parcel);
                            break;
                        case '%':
                            longField37 = SafeParcelReader.readLong(header, parcel);
                            break;
                        case '&':
                            intField38 = SafeParcelReader.readInt(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments are passed in ascending id order, leaving out the ids that are only
                // ever skipped.
                return new ExtendedRecord(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, booleanField9, booleanField10, longField11, stringField12, longField14, intField15, booleanField16, booleanField18, stringField19, booleanField21, longField22, listField23, stringField24, stringField25, stringField26, stringField27, booleanField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36, longField37, intField38);
            }
        }
    }

    @Override
    // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            // The case numbers mirror createFromParcel one for one, so a kind added or moved there
            // must change here too.
            case 0:
                return new SplitEvent[size];
            case 1:
                return new SplitTrackRequest[size];
            case 2:
                return new SplitTrackResult[size];
            case 3:
                return new ScanFilter[size];
            case 4:
                return new ScanResult[size];
            case 5:
                return new ScanSettings[size];
            case 6:
                return new IntHolder[size];
            case 7:
                return new BooleanHolder[size];
            case 8:
                return new ParcelImpl[size];
            case 9:
                return new IntegerHolder[size];
            case 10:
                return new TimedValue[size];
            case 11:
                return new RecordDetails[size];
            case 12:
                return new BundleHolder[size];
            case 13:
                return new BundleWrapper[size];
            case 14:
                return new NestedEntry[size];
            case 15:
                return new TaggedValue[size];
            case 16:
                return new PayloadRecord[size];
            case 17:
                return new ListHolder[size];
            case 18:
                return new RecordList[size];
            case 19:
                return new ValueRecord[size];
            // Matches the default branch of createFromParcel, so any kind outside 0 to 19 yields
            // ExtendedRecord arrays.
            default:
                return new ExtendedRecord[size];
        }
    }
}
