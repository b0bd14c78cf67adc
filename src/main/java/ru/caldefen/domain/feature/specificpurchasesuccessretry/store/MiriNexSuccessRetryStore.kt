/*
 * Declares a store contract that takes Retry or Cancel intents, holds a field-less parcelable
 * State singleton and emits Succeeded or Failed labels.
 */
package ru.caldefen.domain.feature.specificpurchasesuccessretry.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface MiriNexSuccessRetryStore :
    Store<MiriNexSuccessRetryStore.Intent2, MiriNexSuccessRetryStore.State, MiriNexSuccessRetryStore.Label> {

    sealed class Intent2 {
        object Retry : Intent2()
        object Cancel : Intent2()
    }

    object State : Parcelable {

        override fun describeContents() = 0

        // The state has no fields; a single marker int is written so the parcel is not empty
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<State> = StateCreator()

        class StateCreator : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State {
                // The marker int is read only to keep the parcel position matching writeToParcel.
                // The value is discarded because State has just one instance to return.
                parcel.readInt()
                return State
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<State?>(size)
        }
    }

    sealed class Label {
        object Succeeded : Label()
        object Failed : Label()
    }

    object Idle
}
