/*
 * Defines a Store contract for delivery details: a parcelable State holding a url, a Refresh
 * intent, a Navigate label and a Command type whose only case is Noop.
 */
package ru.caldefen.domain.feature.deliverydetails.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface DeliveryDetailsStore : Store<DeliveryDetailsStore.Intent2, DeliveryDetailsStore.State, DeliveryDetailsStore.Label> {
    data class State(
        val url: String = "",
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The url is never null, so createFromParcel can read it back with !! as long as the
            // parcel came from this method.
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Intent2 {
        object Refresh : Intent2()
    }

    sealed class Label {
        object Navigate : Label()
    }

    sealed class Command {
        object Noop : Command()
    }
}
