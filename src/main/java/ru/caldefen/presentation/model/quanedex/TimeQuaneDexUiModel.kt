/*
 * Carries one delivery time slot, with its price text and selection flag, through Android Parcels;
 * QuaneDexUiModel writes and reads these inline within its list of times.
 */
package ru.caldefen.presentation.model.quanedex

import android.os.Parcel
import android.os.Parcelable

data class TimeQuaneDexUiModel(
    val id: String,
    val timeTitle: String,
    val deliveryPrice: String,
    val isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(timeTitle)
        dest.writeString(deliveryPrice)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeQuaneDexUiModel> {
        /**
         * Reads must match writeToParcel's order, because QuaneDexUiModel reads items back to back
         * with no separators.
         */
        override fun createFromParcel(parcel: Parcel): TimeQuaneDexUiModel =
            TimeQuaneDexUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<TimeQuaneDexUiModel?> = arrayOfNulls(size)
    }
}
