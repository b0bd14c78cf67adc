/*
 * Declares the review dialog store's contract on store2.Store. Action values go in, and a
 * parcelable State holds the submit flag, the flow and the chosen rate. Effect values report
 * outcomes such as completion, closing or failure.
 */
package ru.caldefen.domain.feature.review.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface InAppReviewDialogStore : Store<InAppReviewDialogStore.Action, InAppReviewDialogStore.State, InAppReviewDialogStore.Effect> {

    /**
     * flow has no default, so a State can only be built with an explicit flow, while rate starts
     * at 0.
     */
    data class State(
        val isSubmit: Boolean = false,
        val flow: InAppReviewDialogArgs.Flow,
        val rate: Int = 0,
    ) : Parcelable {

        /**
         * Reads the fields in the same order writeToParcel writes them: int, string, int. Any
         * nonzero first int means submitted, and an unknown flow name makes valueOf throw.
         */
        constructor(parcel: Parcel) : this(
            isSubmit = parcel.readInt() != 0,
            flow = InAppReviewDialogArgs.Flow.valueOf(parcel.readString()!!),
            rate = parcel.readInt(),
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isSubmit) 1 else 0)
            out.writeString(flow.name)
            out.writeInt(rate)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State =
                State(parcel)

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    sealed class Effect {

        object Idle : Effect()
        object Done : Effect()
        object Closed : Effect()
        data class OnComplete(
            val isPositiveRate: Boolean,
        ) : Effect()

        class ProcessError protected constructor() : Effect() {
            var error: Throwable? = null
                private set

            /**
             * Equality and hashCode depend only on error, so two ProcessError instances whose
             * errors are equal, or both null, count as equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProcessError) return false
                return error == other.error
            }

            /**
             * Zero when error is null, consistent with equals, which treats two null errors as equal.
             */
            override fun hashCode(): Int = error?.hashCode() ?: 0

            override fun toString(): String = "ProcessError(error=$error)"
        }
    }

    object Empty

    sealed class Action {
        /**
         * rate is passed on as given, with no range check here.
         */
        data class OnRateChange(
            val rate: Int,
        ) : Action()

        object Later : Action()
        object Dismiss : Action()
        object Cancel : Action()
        object Retry : Action()
    }

    sealed class Message {
        data class Submit(
            val isSubmit: Boolean,
            val rate: Int,
        ) : Message()
    }
}
