/*
 * Holds one filter option with checked and disabled flags. It is parcelled as value, then name,
 * then each flag as an int, and FilterSection places these records back to back inside its own
 * parcel.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class FilterValue(
    val value: String = "",
    val name: String = "",
    val checked: Boolean = false,
    val disabled: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(name)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (disabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterValue> {
        override fun createFromParcel(parcel: Parcel): FilterValue {
            val value = parcel.readString()!!
            val name = parcel.readString()!!
            // Any non-zero int reads as true, which matches the 1 or 0 written above. Reading into
            // locals one after another keeps the field order explicit.
            val checked = parcel.readInt() != 0
            val disabled = parcel.readInt() != 0
            return FilterValue(value, name, checked, disabled)
        }

        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }
}
