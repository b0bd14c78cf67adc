/*
 * Holds a latitude and longitude pair that Android can pass through a Parcel, written and read
 * back in the same order, lat then lng.
 */
package ru.caldefen.domain.model.city

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Parcelable {
    /**
     * True only when both values are exactly 0.0, as with the defaults.
     */
    val isZero: Boolean get() = lat == 0.0 && lng == 0.0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel) = Coordinates(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<Coordinates>(size)
    }
}
