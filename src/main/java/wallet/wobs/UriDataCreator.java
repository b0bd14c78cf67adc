/*
 * Rebuilds a UriData from a parcel in the SafeParcelReader layout, keeping field 2 as the URI
 * string and field 3 as the description.
 */
package wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.UriData;

public final class UriDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String uri = null;
        String description = null;
        // Each pass consumes one field, so the position only moves forward toward end; a repeated
        // id keeps its last value and an absent one stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                uri = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // fields this version does not know are skipped
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                description = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UriData(uri, description);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UriData[i];
    }
}
