/*
 * Carries an entry flow, an optional address id, a city and a partner code through a Parcel, with
 * the id placed second. Reads and writes must follow the same sequence: flow name, id flag with
 * the optional id, city, then partner code. A mismatch would shift every later read.
 */
package ru.caldefen.domain.model.payload.address

import android.os.Parcel
import android.os.Parcelable
import navigation.EntryPoint

data class EditAddressPayload(
    val flow: EntryPoint = EntryPoint.EDIT,
    val addressId: Int? = null,
    val cityId: String? = null,
    val partnerCode: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        EntryPoint.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flow.name)
        // Presence flag, followed by the value only when present
        if (addressId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addressId)
        }
        out.writeString(cityId)
        out.writeString(partnerCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditAddressPayload> {
        override fun createFromParcel(parcel: Parcel): EditAddressPayload {
            return EditAddressPayload(parcel)
        }

        override fun newArray(size: Int): Array<EditAddressPayload?> {
            return arrayOfNulls(size)
        }
    }
}
