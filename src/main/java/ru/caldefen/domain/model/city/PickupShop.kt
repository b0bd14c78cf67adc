/*
 * Describes a pickup shop by id, address, hours and position. It goes into a Parcel as three
 * strings then two doubles, and createFromParcel reads them back in that order.
 */
package ru.caldefen.domain.model.city

import android.os.Parcel
import android.os.Parcelable

data class PickupShop(
    val id: String = "",
    val address: String = "",
    val hours: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(address)
        parcel.writeString(hours)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<PickupShop> {
        /**
         * Each string read is forced non-null with !!, so a null string in the Parcel throws
         * instead of building a shop.
         */
        override fun createFromParcel(parcel: Parcel) = PickupShop(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble()
        )
        override fun newArray(size: Int) = arrayOfNulls<PickupShop>(size)
    }
}
