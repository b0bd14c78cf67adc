/*
 * Describes one selectable subscription category and makes it Parcelable. Three strings and a
 * selection flag are written in a fixed order, which createFromParcel reads back unchanged, so
 * both methods must change together.
 */
package ru.caldefen.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCategory(
    val id: String,
    val title: String,
    val image: String,
    val isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(image)
        // The Boolean is stored as an int, 1 or 0, and on read any nonzero value counts as
        // selected.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCategory> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCategory {
            return SubscriptionCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubscriptionCategory?> {
            return arrayOfNulls(size)
        }
    }
}
