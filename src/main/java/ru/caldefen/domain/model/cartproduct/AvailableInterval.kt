/*
 * Holds an interval as from and to strings, kept as written with no parsing, and lets Android pass
 * it between components as a Parcel.
 */
package ru.caldefen.domain.model.cartproduct

import android.os.Parcel
import android.os.Parcelable

data class AvailableInterval(
    val from: String,
    val to: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AvailableInterval> {
        override fun createFromParcel(parcel: Parcel): AvailableInterval {
            return AvailableInterval(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AvailableInterval?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes from before to; createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }
}
