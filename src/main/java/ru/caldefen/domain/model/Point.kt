/*
 * Coordinate pair stored as two doubles, parcelled latitude then longitude, and embedded by
 * CameraPosition and VisibleRegion.
 */
package ru.caldefen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Point(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Point> {
            override fun createFromParcel(parcel: Parcel): Point {
                // Arguments evaluate left to right, so the first double read becomes latitude,
                // matching writeToParcel.
                return Point(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Point?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }
}
