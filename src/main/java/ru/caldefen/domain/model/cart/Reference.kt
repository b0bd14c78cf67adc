/*
 * Holds a code and name pair that Android can pass between components as a Parcel.
 */
package ru.caldefen.domain.model.cart

import android.os.Parcel
import android.os.Parcelable

data class Reference(
    val code: String = "",
    val name: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Reference> {
        /**
         * Reads code then name, the order writeToParcel writes them; a null string in the parcel
         * throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): Reference {
            return Reference(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Reference?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
