/*
 * Parcels a favorite filter section as two strings, id then name, which CREATOR reads back in the
 * same order.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class FavoriteFilterSection(
    val id: String = "",
    val name: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteFilterSection> {
        override fun createFromParcel(parcel: Parcel): FavoriteFilterSection {
            // Arguments are evaluated left to right, so the first readString fills id and the
            // second fills name. Each !! throws on a null string.
            return FavoriteFilterSection(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FavoriteFilterSection?> {
            return arrayOfNulls(size)
        }
    }
}
