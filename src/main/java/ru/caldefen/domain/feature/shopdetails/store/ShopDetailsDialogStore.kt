/*
 * Declares the types for a dialog store built on store2.Store: a single Close intent, a Parcelable
 * State holding the dialog's texts, a Dismissed label and a NoAction marker object. State is
 * written and read in one order: the title id, three strings, then the button text id.
 */
package ru.caldefen.domain.feature.shopdetails.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import store2.Store

interface ShopDetailsDialogStore :
    Store<ShopDetailsDialogStore.Intent2, ShopDetailsDialogStore.State, ShopDetailsDialogStore.Label> {

    sealed class Intent2 {
        object Close : Intent2()
    }

    data class State(
        @StringRes val dialogTitle: Int,
        val shopType: String,
        val shopAddress: String,
        val shopOpeningHours: String,
        @StringRes val btnAcceptText: Int
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        /**
         * The p1 flags are ignored, and the write order must stay in step with the Parcel
         * constructor above.
         */
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.apply {
                writeInt(dialogTitle)
                writeString(shopType)
                writeString(shopAddress)
                writeString(shopOpeningHours)
                writeInt(btnAcceptText)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class StateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> by StateCreator()
    }

    sealed class Label {
        object Dismissed : Label()
    }

    object NoAction


}
