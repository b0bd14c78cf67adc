/*
 * Defines a Store contract for a waiting dialog that takes Show and Hide intents and emits
 * Dismissed; its State is sealed and Parcelable, with Idle as the only case.
 */
package ru.caldefen.domain.feature.galsalix.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface WaitingGalsaLixDialogStore :
    Store<WaitingGalsaLixDialogStore.Intent2, WaitingGalsaLixDialogStore.State, WaitingGalsaLixDialogStore.Label> {

    sealed class State : Parcelable {
        object Idle : State(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
                override fun createFromParcel(parcel: Parcel): Idle {
                    // Skips the marker written by writeToParcel
                    parcel.readInt()
                    return Idle
                }

                override fun newArray(size: Int): Array<Idle?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes one marker int so that createFromParcel has a value to consume and the
                // parcel stays aligned.
                parcel.writeInt(1)
            }
        }
    }

    sealed class Intent2 {
        object Show : Intent2()
        object Hide : Intent2()
    }

    sealed class Label {
        object Dismissed : Label()
    }
}
