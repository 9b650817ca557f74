/*
 * Parcelable holder for two lists, which SafeParcelWriter writes as fields 1 and 2. A null
 * constructor argument becomes an empty list, so neither field is ever null.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableLists extends AbstractSafeParcelable {
    public final List firstList;
    public final List secondList;
    public static final Parcelable.Creator<ParcelableLists> CREATOR = new ParcelableListsCreator(4);

    public ParcelableLists(ArrayList first, ArrayList second) {
        // writeList with writeNull false skips a null list, so these defaults keep both fields in
        // every parcel.
        this.firstList = first == null ? new ArrayList() : first;
        this.secondList = second == null ? new ArrayList() : second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeList(parcel, 1, this.firstList, false);
        SafeParcelWriter.writeList(parcel, 2, this.secondList, false);
        // Closing the header fills in the object size left open by beginObjectHeader.
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
