/*
 * Holds the fast-delivery dialog's availability flag and time window as a Parcelable, so it can be
 * put in a Bundle and rebuilt from a Parcel.
 */
package ru.caldefen.domain.feature.fastdelivery.store

import android.os.Parcel
import android.os.Parcelable

data class FastDeliveryDialogArgs(
    val isAvailable: Boolean,
    val fromTime: String,
    val toTime: String,
) : Parcelable {
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FastDeliveryDialogArgs> {
            override fun newArray(size: Int) = arrayOfNulls<FastDeliveryDialogArgs>(size)
            // Reads must follow the order writeToParcel uses: flag, fromTime, then toTime. Both
            // values are plain Strings, so swapping the two reads would silently swap the times.
            override fun createFromParcel(parcel: Parcel) = FastDeliveryDialogArgs(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeString(fromTime)
        out.writeString(toTime)
    }
}
