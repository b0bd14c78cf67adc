/*
 * Rebuilds a LabelValue from a parcel in the SafeParcelReader layout. It walks field headers up to
 * the end offset taken from the object header; field 2 becomes the label and field 3 the value.
 */
package wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.LabelValue;

public final class LabelValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only the id picks the branch; any id other than 2 or 3, such as 1, is skipped using
            // the size stored in its header.
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                label = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // fields this version does not know are skipped
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabelValue(label, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LabelValue[i];
    }
}
