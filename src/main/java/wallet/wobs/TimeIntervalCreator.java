/*
 * Rebuilds a TimeInterval from a parcel in the SafeParcelReader layout, reading field 2 as the
 * start and field 3 as the finish, both as longs.
 */
package wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.TimeInterval;

public final class TimeIntervalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both bounds default to 0 when their field is absent, so a parcel holding only field 2
        // yields TimeInterval(start, 0).
        long start = 0L;
        long finish = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                start = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 3) {
                // fields this version does not know are skipped
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                finish = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails the read unless the position ends exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimeInterval(start, finish);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TimeInterval[i];
    }
}
