/*
 * Rebuilds an IdToken from a parcel in the SafeParcelReader layout. It reads field headers until
 * the end of the object, keeping field 1 as the account type and field 2 as the token.
 */
package idtoken;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountType = null;
        String idToken = null;
        // Fields may come in any order; a repeated id overwrites the earlier value, and a missing
        // one stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                accountType = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                // fields this version does not know are skipped
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                idToken = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, idToken);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }
}
