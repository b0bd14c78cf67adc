/*
 * Defines the contract for a Store that creates a purchase list: Action2 values go in, it keeps
 * State, and it emits Effect values, all typed through store2's Store. State is Parcelable and
 * holds an optional CreateBraroTixFragmentArgs. In the parcel, a presence marker comes before
 * those args. LoadingEvent and Finished are declared here but are not among the Store type
 * parameters.
 */
package ru.caldefen.domain.feature.createPurchasesList.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface CreateBraroTixStore : Store<CreateBraroTixStore.Action2, CreateBraroTixStore.State, CreateBraroTixStore.Effect> {
    sealed class Action2 {
        /**
         * Carries the name the user chose for the new list.
         */
        data class OnCreateNewPurchaseList(val newListName: String): Action2()

        object DismissAction: Action2()
        object BackAction: Action2()
    }

    sealed class LoadingEvent {
        data class IsLoading(val isLoading: Boolean) : LoadingEvent()
    }

    data class State(
        val isLoading: Boolean = false,
        val fragmentArgs: CreateBraroTixFragmentArgs?
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is an isLoading int, then 0 for absent args, or 1 followed by the args' own
         * fields. Example: isLoading=true with args ("A1", 2.0, "kg") is written as 1, 1, "A1",
         * 2.0, "kg".
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(if (isLoading) 1 else 0)
                if (fragmentArgs == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    fragmentArgs.writeToParcel(out, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {

                // Kotlin evaluates arguments left to right. The first readInt is therefore
                // isLoading and the second is the presence marker. Swapping them would misread the
                // parcel.
                return State(
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        CreateBraroTixFragmentArgs.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Finished {
        object Done : Finished()
    }

    sealed class Effect {
        object CloseEffect : Effect()
        object RetryEffect : Effect()

        /**
         * Data class equality here relies on Throwable.equals, which compares references by
         * default.
         */
        data class ProcessError(val error: Throwable) : Effect()
        /**
         * The id of the created purchase list.
         */
        data class NewPurchaseList(val listId: String): Effect()

        object ResetEffect : Effect()
    }
}
