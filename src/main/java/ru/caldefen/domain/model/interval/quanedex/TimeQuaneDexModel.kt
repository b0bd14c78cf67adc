package ru.caldefen.domain.model.interval.quanedex

import android.os.Parcel
import android.os.Parcelable

data class TimeQuaneDexModel(
    val id: String,
    val timeTitle: String,
    val deliveryPrice: Int,
    val isSelected:Boolean = false
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly; this class is also read inline inside a
     * QuaneDexModel parcel, so a change here shifts that one too.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        timeTitle = parcel.readString()!!,
        deliveryPrice = parcel.readInt(),
        isSelected = parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(timeTitle)
        parcel.writeInt(deliveryPrice)
        // The flag is written as 1 or 0 and read back as non-zero.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TimeQuaneDexModel> {

        override fun createFromParcel(parcel: Parcel): TimeQuaneDexModel {
            return TimeQuaneDexModel(parcel)
        }

        override fun newArray(size: Int): Array<TimeQuaneDexModel?> {
            return arrayOfNulls(size)
        }
    }
}
