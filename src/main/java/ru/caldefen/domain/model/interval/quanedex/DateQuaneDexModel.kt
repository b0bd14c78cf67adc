/*
 * Holds a selectable date entry and makes it Parcelable. writeToParcel flattens the id, the date
 * and the selection flag, and CREATOR reads them back in the same order through the private
 * constructor.
 */
package ru.caldefen.domain.model.interval.quanedex

import android.os.Parcel
import android.os.Parcelable

data class DateQuaneDexModel(
    val id: String = "",
    val date: String = "",
    val isSelected:Boolean = false
) : Parcelable {
    /**
     * Any nonzero int counts as selected, which matches the 1 or 0 written below; a null string
     * fails at the !!.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        date = parcel.readString()!!,
        isSelected = parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DateQuaneDexModel> {

        override fun createFromParcel(parcel: Parcel): DateQuaneDexModel {
            return DateQuaneDexModel(parcel)
        }

        override fun newArray(size: Int): Array<DateQuaneDexModel?> {
            return arrayOfNulls(size)
        }
    }
}
