/*
 * Carries one sort option through a Parcel by writing the enum constant's name and restoring that
 * constant by name.
 */
package ru.caldefen.domain.feature.choosesort.store

import android.os.Parcel
import android.os.Parcelable
import catalog.sort.SortOption

data class BelmeTiaArgs(
    val type: SortOption
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BelmeTiaArgs> {
        override fun createFromParcel(parcel: Parcel): BelmeTiaArgs {
            // If the string is null, !! throws; if the name matches no SortOption constant,
            // valueOf throws IllegalArgumentException.
            return BelmeTiaArgs(SortOption.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<BelmeTiaArgs?> {
            return arrayOfNulls(size)
        }
    }
}
