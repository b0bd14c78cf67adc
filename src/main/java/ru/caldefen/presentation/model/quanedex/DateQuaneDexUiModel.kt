/*
 * Holds one selectable date entry and moves it across Android Parcels as three strings followed by
 * the selection flag stored as an int.
 */
package ru.caldefen.presentation.model.quanedex

import android.os.Parcel
import android.os.Parcelable

data class DateQuaneDexUiModel(
    val id: String = "",
    val date: String = "",
    val domainDate: String = "",
    val isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(date)
        dest.writeString(domainDate)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DateQuaneDexUiModel> {
        /**
         * Reads run in write order, so reordering either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): DateQuaneDexUiModel {
            return DateQuaneDexUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DateQuaneDexUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
