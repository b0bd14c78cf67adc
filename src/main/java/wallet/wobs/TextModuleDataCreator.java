package wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.TextModuleData;

public final class TextModuleDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until the parcel position reaches end.
        int end = SafeParcelReader.cllcsxoeiz(parcel);
        // Header or body stays null when its field is absent.
        String headerText = null;
        String bodyText = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.cdpycssgdh(parcel);
            int fieldId = SafeParcelReader.jyumaefscl(header);
            // Field 2 is the header text and field 3 the body text.
            if (fieldId == 2) {
                headerText = SafeParcelReader.rgvfuqvkyq(parcel, header);
            } else if (fieldId != 3) {
                // fields this version does not know are skipped
                SafeParcelReader.hkdspvbjdz(parcel, header);
            } else {
                bodyText = SafeParcelReader.rgvfuqvkyq(parcel, header);
            }
        }
        // Confirms reading stopped exactly at end.
        SafeParcelReader.yggfygwlhe(parcel, end);
        return new TextModuleData(headerText, bodyText);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has length i with all entries null.
        return new TextModuleData[i];
    }
}
