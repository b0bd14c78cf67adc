/*
 * Pairs a point with an address and kind string and flattens them into an Android Parcel, point
 * first and then the two strings; CREATOR reads them back in the same order.
 */
package ru.caldefen.domain.model.geocoder

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.Point

data class PointAddress(
    val point: Point,
    val address: String,
    val kind: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        point.writeToParcel(out, flags)
        writeString(address)
        writeString(kind)
    }

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PointAddress> = object : Parcelable.Creator<PointAddress> {
            // The !! calls rely on address and kind being non-null, which their declared types
            // guarantee when written.
            override fun createFromParcel(parcel: Parcel) = PointAddress(
                Point.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PointAddress?>(size)
        }
    }
}
