/*
 * Sticker writes its name and then its iconUrl as two Parcel strings, and the private constructor
 * reads them back in the same order. Both fields are non-null, so the reader asserts non-null.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class Sticker(
    val name: String = "",
    val iconUrl: String = "",
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconUrl)
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            return Sticker(parcel)
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }
}
