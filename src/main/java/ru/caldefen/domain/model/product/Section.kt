/*
 * Section carries one nullable banner string through a Parcel as a single writeString and
 * readString pair. Because Parcel strings can encode null, a null banner comes back as null with
 * no extra flag.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class Section(
    val banner: String?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
