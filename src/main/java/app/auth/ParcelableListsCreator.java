/*
 * Rebuilds a ParcelableLists from a SafeParcelable-style parcel. It reads the object header to
 * learn where the object's data ends. It then walks the field headers, appending field 1's entries
 * to the first list and field 2's to the second. Any other field id is skipped. newArray only
 * sizes the array that the Parcelable.Creator contract asks for.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads a ParcelableLists back from the fields ParcelableLists.writeToParcel writes: list 1, then
 * list 2; unknown fields are skipped.
 */
public final class ParcelableListsCreator implements Parcelable.Creator<ParcelableLists> {
    public final int kind;

    public ParcelableListsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ParcelableLists createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so data written after this object in the
        // parcel is left for its own reader.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList first = new ArrayList();
        ArrayList second = new ArrayList();
        ClassLoader loader = ParcelableLists.class.getClassLoader();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                SafeParcelReader.readList(parcel, header, first, loader);
            } else if (field == 2) {
                SafeParcelReader.readList(parcel, header, second, loader);
            } else {
                // Skipping unknown ids by their header's size keeps parcels with extra fields
                // readable.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails with a parse exception if the fields read did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableLists(first, second);
    }

    @Override
    public final ParcelableLists[] newArray(int size) {
        return new ParcelableLists[size];
    }
}
