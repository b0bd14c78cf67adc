/*
 * Declares a store contract typed by three nested types: Back and Confirm come in as actions, a
 * field-less State singleton is held and parceled, and Dismiss or Refresh go out as labels.
 */
package ru.caldefen.domain.feature.bratevik.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface BrateVikStore : Store<BrateVikStore.Action, BrateVikStore.State, BrateVikStore.Label> {
    sealed class Action {
        object Back : Action()
        object Confirm : Action()
    }

    object State : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The state has no fields; only a marker value is written
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<State> = PickupPlaceStateCreator()

        class PickupPlaceStateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Consume the marker written by writeToParcel
                parcel.readInt()
                // The singleton is returned rather than a new instance, so State keeps its
                // identity across a parcel round trip.
                return State
            }

            override fun newArray(size: Int): Array<State?> {
                // Every slot starts as null and is left for the caller to fill.
                return arrayOfNulls(size)
            }
        }
    }

    sealed class News

    sealed class Label {
        object Dismiss : Label()
        object Refresh : Label()
    }
}
