/*
 * Describes a restaurant entry: code, name and image strings, order time, minimum order and
 * delivery price, opening hours and two service flags. writeToParcel writes the fields one after
 * another, and Creator.createFromParcel reads them back in exactly that sequence, so any field
 * added or moved must change in both methods together.
 */
package ru.caldefen.domain.model.restaurants

import android.os.Parcel
import android.os.Parcelable

data class Restaurant(
    val code: String = "",
    val name: String = "",
    val logo: String = "",
    val image: String = "",
    val avgOrderTime: String = "",
    val minOrderSum: Double = 0.0,
    val deliveryPrice: Double = 0.0,
    val hours: String = "",
    val isPickupAvailable: Boolean = false,
    val isDeliveryAvailable: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(logo)
        out.writeString(image)
        out.writeString(avgOrderTime)
        out.writeDouble(minOrderSum)
        out.writeDouble(deliveryPrice)
        out.writeString(hours)
        // Booleans travel as ints, with true written as 1 and false as 0; the reader treats any
        // non-zero value as true.
        out.writeInt(if (isPickupAvailable) 1 else 0)
        out.writeInt(if (isDeliveryAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Restaurant> = Creator()
    }

    class Creator : Parcelable.Creator<Restaurant> {
        override fun createFromParcel(parcel: Parcel): Restaurant {
            // Kotlin evaluates constructor arguments left to right, so each inline read consumes
            // the next value in write order: five strings, two doubles, a string, then two ints.
            return Restaurant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Restaurant?> {
            return arrayOfNulls(size)
        }
    }
}
