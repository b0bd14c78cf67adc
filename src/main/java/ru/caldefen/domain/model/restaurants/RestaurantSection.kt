/*
 * Carries a restaurant section as a code and name pair through an Android Parcel and compares
 * sections by value. writeToParcel and RestaurantSectionCreator must keep the same field order:
 * code first, then name.
 */
package ru.caldefen.domain.model.restaurants

import android.os.Parcel
import android.os.Parcelable

class RestaurantSection(val code: String = "",
                             val name: String = "") : Parcelable {
    class RestaurantSectionCreator : Parcelable.Creator<RestaurantSection> {
        override fun createFromParcel(parcel: Parcel): RestaurantSection {
            // Reads must follow the write order in writeToParcel; the non-null assertion throws if
            // a null string is read here.
            val code = parcel.readString()!!
            val name = parcel.readString()!!
            return RestaurantSection(code, name)
        }
        override fun newArray(size: Int): Array<RestaurantSection?> = arrayOfNulls<RestaurantSection>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantSection> = RestaurantSectionCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestaurantSection) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields, so sections that are equal under equals always get the same hash.
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "RestaurantSection(code=$code, name=$name)"
    }

}
