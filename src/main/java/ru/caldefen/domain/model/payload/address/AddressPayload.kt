/*
 * Carries an entry flow, a city, a partner code, a pickup flag and an optional address id through
 * a Parcel. The Parcel constructor mirrors writeToParcel field by field, so adding or reordering a
 * property means changing both in step. The enum travels by its name, and the nullable id is
 * written with a presence flag.
 */
package ru.caldefen.domain.model.payload.address

import android.os.Parcel
import android.os.Parcelable
import navigation.EntryPoint

data class AddressPayload(
    val flow: EntryPoint = EntryPoint.EDIT,
    val cityId: String? = null,
    val partnerCode: String? = null,
    val isPartnerPickupAvailable: Boolean = false,
    val addressId: Int? = null
) : Parcelable {
    /**
     * EntryPoint.valueOf throws IllegalArgumentException if the stored name matches no constant.
     * For addressId 42 the parcel holds 1 then 42, and the last argument reads the flag and then
     * 42. For null only the 0 is read.
     */
    constructor(parcel: Parcel) : this(
        EntryPoint.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flow.name)
        out.writeString(cityId)
        out.writeString(partnerCode)
        out.writeInt(if (isPartnerPickupAvailable) 1 else 0)
        // Presence flag, followed by the value only when present
        if (addressId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addressId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressPayload> {
        override fun createFromParcel(parcel: Parcel): AddressPayload {
            return AddressPayload(parcel)
        }

        override fun newArray(size: Int): Array<AddressPayload?> {
            return arrayOfNulls(size)
        }
    }
}
