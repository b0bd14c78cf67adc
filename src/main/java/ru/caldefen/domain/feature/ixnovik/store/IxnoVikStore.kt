/*
 * Defines a Store contract for IxnoVik: a parcelable State with a loading flag, Confirm and
 * Dismiss intents, a Navigate label, a Command type with only Noop, and an Empty object.
 */
package ru.caldefen.domain.feature.ixnovik.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface IxnoVikStore :
    Store<IxnoVikStore.Intent2, IxnoVikStore.State, IxnoVikStore.Label> {
    data class State(
        val isLoading: Boolean = false,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Encodes the flag as 1 or 0; createFromParcel treats any non-zero int as true, so
            // true is written as 1 and read back as true.
            parcel.writeInt(if (isLoading) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Empty

    sealed class Intent2 {
        object Confirm : Intent2()
        object Dismiss : Intent2()
    }

    sealed class Label {
        object Navigate : Label()
    }

    sealed class Command {
        object Noop : Command()
    }
}
