/*
 * Carries a hint's id, code, name, color and description as five strings, written to a Parcel and
 * read back in the same field order.
 */
package ru.caldefen.domain.model.common

import android.os.Parcel
import android.os.Parcelable

data class Hint(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val color: String = "",
    val description: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(description)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Hint> {
        /**
         * The reads are positional and all of type String, so a mismatch with the write order
         * would silently swap fields rather than fail.
         */
        override fun createFromParcel(parcel: Parcel) = Hint(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<Hint>(size)
    }
}
