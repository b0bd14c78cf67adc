/*
 * A stateless singleton row for the saved-cards list with nothing to store. It parcels a single
 * marker int and always restores the same instance.
 */
package ru.caldefen.domain.model.savedcards

import android.os.Parcel
import android.os.Parcelable

object SubtitleItem : SavedCardListItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SubtitleItem> = object : Parcelable.Creator<SubtitleItem> {
        override fun createFromParcel(parcel: Parcel): SubtitleItem {
            // Consumes the marker so the parcel position stays aligned for later reads.
            parcel.readInt()
            return SubtitleItem
        }

        override fun newArray(size: Int): Array<SubtitleItem?> {
            return arrayOfNulls(size)
        }
    }
}
