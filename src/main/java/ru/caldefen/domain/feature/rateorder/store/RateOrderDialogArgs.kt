/*
 * Carries six string values for a rate-order dialog, each defaulting to empty, and parcels them as
 * six strings in declaration order.
 */
package ru.caldefen.domain.feature.rateorder.store

import android.os.Parcel
import android.os.Parcelable

data class RateOrderDialogArgs(
    val id: String = "",
    val date: String = "",
    val type: String = "",
    val address: String = "",
    val totalPriceInt: String = "",
    val totalPriceFractional: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RateOrderDialogArgs> {
        /**
         * Reads the strings back in the order writeToParcel writes them; readString()!! throws if
         * a null was written, which the non-null fields prevent.
         */
        override fun createFromParcel(parcel: Parcel): RateOrderDialogArgs {
            return parcel.run {
                RateOrderDialogArgs(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<RateOrderDialogArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes all six fields unconditionally, with no presence flags, because none of them is
     * nullable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(date)
            writeString(type)
            writeString(address)
            writeString(totalPriceInt)
            writeString(totalPriceFractional)
        }
    }
}
