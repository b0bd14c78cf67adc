/*
 * Rebuilds a TextModuleData from a parcel in the SafeParcelReader layout, taking field 2 as the
 * header text and field 3 as the body text and skipping any other id.
 */
package wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.TextModuleData;

public final class TextModuleDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The object header gives the end offset; the loop stops there, and a field that never
        // appears stays null.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String headerText = null;
        String bodyText = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                headerText = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // fields this version does not know are skipped
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bodyText = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails the read unless the last field ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextModuleData(headerText, bodyText);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TextModuleData[i];
    }
}
