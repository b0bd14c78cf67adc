/*
 * Carries a validity flag, two long identifiers and an address across Android Parcels.
 * createFromParcel must read fields in the order writeToParcel writes them: the flag as an int,
 * cityId, shopId, then address.
 */
package ru.caldefen.domain.model.zalmelia

import android.os.Parcel
import android.os.Parcelable

data class ShopQrPayload(
    val isValid: Boolean = false,
    val cityId: Long = 0,
    val shopId: Long = 0,
    val address: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isValid) 1 else 0)
        out.writeLong(cityId)
        out.writeLong(shopId)
        out.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<ShopQrPayload> {
        override fun createFromParcel(parcel: Parcel): ShopQrPayload =
            ShopQrPayload(parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ShopQrPayload?>(size)
    }
}
