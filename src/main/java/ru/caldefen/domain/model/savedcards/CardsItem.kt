/*
 * A list row holding saved cards, parcelled as a count followed by each card's own fields. CREATOR
 * rebuilds the list by reading that count and calling Card's creator that many times.
 */
package ru.caldefen.domain.model.savedcards

import android.os.Parcel
import android.os.Parcelable

data class CardsItem(val items: List<Card> = listOf()): SavedCardListItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CardsItem> {
        override fun createFromParcel(parcel: Parcel): CardsItem {
            // The count must be read first, and an empty list writes 0 and reads back empty.
            val itemsSize = parcel.readInt()
            val items = arrayListOf<Card>()
            repeat(itemsSize) {
                items.add(Card.createFromParcel(parcel))
            }
            return CardsItem(items = items)
        }

        override fun newArray(size: Int): Array<CardsItem?> {
            return arrayOfNulls(size)
        }
    }
}
