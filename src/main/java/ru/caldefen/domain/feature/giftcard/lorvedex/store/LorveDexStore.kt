/*
 * Defines the contract of a store for picking when a gift card arrives, as the type arguments of
 * Store: ViewAction values come in from the screen, State describes what is drawn, and Effect
 * values carry one-shot outcomes such as opening a picker or finishing. Both picker actions and
 * their effects carry a Date. UiAction is a separate set of updates that carries the date and time
 * as text rather than as a nullable Long.
 */
package ru.caldefen.domain.feature.giftcard.lorvedex.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.model2.ArrivalTiming
import store2.Store
import java.util.Date

interface LorveDexStore : Store<LorveDexStore.ViewAction, LorveDexStore.State, LorveDexStore.Effect> {
    sealed class ViewAction {
        object Dismiss : ViewAction()
        object Confirm : ViewAction()
        data class OpenTimePicker(val selectedDate: Date) : ViewAction()
        data class OpenDatePicker(val selectedDate: Date) : ViewAction()

        /**
         * toString reports the name SendingTimeTypeItemUpdate, so logs show that name, not the
         * class name.
         */
        data class SendingTimeTypeUpdate(val type: ArrivalTiming) : ViewAction() {
            override fun toString() = "SendingTimeTypeItemUpdate(type=$type)"
        }

        /**
         * The time is a nullable Long, so a null update is allowed.
         */
        data class DateAndTimeUpdate(val time: Long?) : ViewAction() {
            override fun toString() = "DateAndTimeUpdate(time=$time)"
        }
    }

    /**
     * Parcelize generates the Parcelable code. The defaults give a state that is not loading, has
     * NONE timing and has empty text.
     */
    @Parcelize
    data class State(
        val loading: Boolean = false,
        val sendingTimeType: ArrivalTiming = ArrivalTiming.NONE,
        val dateAndTimeSendingText: String = ""
    ) : Parcelable

    sealed class UiAction {
        data class SendingTimeTypeChange(val type: ArrivalTiming) : UiAction() {
            override fun toString() = "SendingTimeTypeItemUpdate(type=$type)"
        }

        data class DateAndTimeUpdate(val time: String) : UiAction() {
            override fun toString() = "DateAndTimeUpdate(time=$time)"
        }

        class LoaderVisibility protected constructor() : UiAction() {
            var isVisible = false
                private set

            /**
             * Equality and the hash depend only on isVisible: every visible instance hashes to 1
             * and every hidden one to 0.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoaderVisibility) return false
                return isVisible == other.isVisible
            }

            override fun hashCode() = if (isVisible) 1 else 0

            override fun toString() = "Loader(isVisible=$isVisible)"
        }
    }

    sealed class Effect {
        object Idle : Effect()
        object Done : Effect()
        data class OpenTimePickerEffect(val selectedDate: Date) : Effect() {
            override fun toString() = "OpenTimePicker(selectedDate=$selectedDate)"
        }

        data class OpenDatePickerEffect(val selectedDate: Date) : Effect() {
            override fun toString() = "OpenDatePicker(selectedDate=$selectedDate)"
        }

        class ProcessError protected constructor() : Effect() {
            var error: Throwable? = null
                private set

            /**
             * Two instances are equal when their errors are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProcessError) return false
                return error == other.error
            }

            override fun hashCode() = error!!.hashCode()

            override fun toString() = "ProcessError(error=$error)"
        }
    }

    /**
     * Inside this interface, an unqualified Nothing resolves to this object rather than
     * kotlin.Nothing.
     */
    object Nothing
}
