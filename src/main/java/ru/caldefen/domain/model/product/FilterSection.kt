/*
 * Serializes a filter section together with its nested FilterValue list. It writes code and name
 * first, then an element count, then each value through FilterValue's own writeToParcel. CREATOR
 * follows the same order to rebuild the section.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class FilterSection(
    val code: String = "",
    val name: String = "",
    val filterValues: List<FilterValue> = emptyList()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // The count prefix tells the reader how many values follow. For example, 3 means three
        // FilterValue records follow, each made of two strings and two ints.
        parcel.writeInt(filterValues.size)
        filterValues.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterSection> {
        override fun createFromParcel(parcel: Parcel): FilterSection {
            val code = parcel.readString()!!
            val name = parcel.readString()!!
            val filterValuesSize = parcel.readInt()
            val filterValues = ArrayList<FilterValue>(filterValuesSize)
            repeat(filterValuesSize) {
                filterValues.add(FilterValue.createFromParcel(parcel))
            }
            return FilterSection(code, name, filterValues)
        }

        override fun newArray(size: Int): Array<FilterSection?> {
            return arrayOfNulls(size)
        }
    }
}
