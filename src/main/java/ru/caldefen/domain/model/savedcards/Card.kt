/*
 * Describes a saved payment card by id, masked number, date and icon, and moves it through a
 * Parcel as four strings written and read in the same order.
 */
package ru.caldefen.domain.model.savedcards

import android.os.Parcel
import android.os.Parcelable

data class Card(val id: String, val cardNumberMask: String, val date: String, val icon: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardNumberMask)
        parcel.writeString(date)
        parcel.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // The !! relies on each field having been written as a non-null String, which holds
            // because all four properties are non-nullable.
            return Card(id = parcel.readString()!!,
                        cardNumberMask = parcel.readString()!!,
                        date = parcel.readString()!!,
                        icon = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
