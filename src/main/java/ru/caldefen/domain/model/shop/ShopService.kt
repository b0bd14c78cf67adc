/*
 * Describes one service a shop offers, with its icon, picture and checked flag, and parcels itself
 * with writer and reader walking the four fields in one order.
 */
package ru.caldefen.domain.model.shop

import android.os.Parcel
import android.os.Parcelable

data class ShopService(
    val name: String = "",
    val icon: String = "",
    val pic: String = "",
    val isChecked: Boolean = false,
) : Parcelable {

    /**
     * Strings go in constructor order and the flag as 1 or 0; the creator asserts each string
     * non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        writeString(icon)
        writeString(pic)
        writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopService> {
        override fun createFromParcel(parcel: Parcel): ShopService {
            return ShopService(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShopService?> {
            return arrayOfNulls(size)
        }
    }
}
