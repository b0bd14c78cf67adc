/*
 * Declares the contract of a tracking-order store. Actions go in, State holds the order id and
 * tracking URL, and News carries one-off effects: errors, dialing a phone, going back or
 * dismissing. State writes its two strings in a fixed order and reads them back in that same
 * order.
 */
package ru.caldefen.domain.feature.trackingorder.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface TrackingOrderStore : Store<TrackingOrderStore.Action, TrackingOrderStore.State, TrackingOrderStore.News> {

    data class State(
        val orderId: String,
        val trackingUrl: String
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Reads orderId and then trackingUrl, matching the write order. Swapping either
                // side swaps the fields, and a null fails the !! check.
                return State(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orderId)
            out.writeString(trackingUrl)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    sealed class News {
        /**
         * Holds a Throwable, while ShowError below holds a ready message string.
         */
        data class ProcessError(val error: Throwable) : News()
        data class ShowError(val message: String) : News()
        data class OpenDial(val phone: String) : News()
        object Back: News()
        object Dismiss: News()
    }

    sealed class Action {
        object Close : Action()
        data class OnTracking(val url: String) : Action()
        data class OnReceivedError(val message: String) : Action()
    }

    sealed class Event {
        data class TrackingUrl(val trackingUrl: String) : Event()
    }

    sealed class Label {
        object Empty : Label()
    }

}
