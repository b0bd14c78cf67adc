/*
 * Holds one filter value with its label and checked and disabled flags, and writes it to and reads
 * it back from an Android Parcel. The Parcel constructor must read two strings, then two ints, in
 * the same order writeToParcel writes them.
 */
package ru.caldefen.presentation.model.filtersfull

import android.os.Parcel
import android.os.Parcelable

data class FilterValueUiModel(
    val value: String,
    val name: String,
    val isChecked: Boolean,
    val isDisabled: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun toString() =
        "FilterValueUiModel(value=$value, name=$name, checked=$isChecked, disabled=$isDisabled)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(name)
        // Booleans are stored as 1 or 0; when reading, any nonzero int counts as true.
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isDisabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterValueUiModel> {
        override fun createFromParcel(parcel: Parcel) = FilterValueUiModel(parcel)
        override fun newArray(size: Int): Array<FilterValueUiModel?> = arrayOfNulls(size)
    }
}
