/*
 * Wraps a single restaurant id so it can be passed through an Android Parcel as one string.
 */
package ru.caldefen.domain.feature.ralnevan.store

import android.os.Parcel
import android.os.Parcelable

data class RalneVanArgs(
    val restaurantId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(restaurantId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalneVanArgs> =
            RestaurantArgsCreator()
    }

    class RestaurantArgsCreator : Parcelable.Creator<RalneVanArgs> {

        /**
         * Each readString()!! throws if the slot held null, but writeToParcel writes only the
         * non-null restaurantId.
         */
        override fun createFromParcel(parcel: Parcel) =
            RalneVanArgs(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<RalneVanArgs?>(size)
    }
}
