/*
 * Holds a partner's code, title and name, each defaulting to an empty string, and parcels them as
 * three strings in that fixed order.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class OrderPartner(
    val code: String = "",
    val title: String = "",
    val name: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderPartner> {
            // Reads code, title and name in the order writeToParcel wrote them; a null string at
            // any position throws.
            override fun createFromParcel(parcel: Parcel): OrderPartner =
                OrderPartner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<OrderPartner?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(title)
            writeString(name)
        }
    }
}
