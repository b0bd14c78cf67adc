/*
 * Declares the contract of a store for a theme-switch dialog. Actions go in, State holds the
 * current DarkModeState, and News carries one-off effects such as an error or a dismissal. State
 * goes into a Parcel as the enum name and comes back through valueOf. Event and Label are declared
 * here but are not among the Store's type parameters.
 */
package ru.caldefen.domain.feature.themeswitch.store

import android.os.Parcel
import android.os.Parcelable
import app.theme.DarkModeState
import store2.Store

interface ThemeSwitchDialogStore : Store<ThemeSwitchDialogStore.Action, ThemeSwitchDialogStore.State, ThemeSwitchDialogStore.News> {

    data class State(
        val darkModeState: DarkModeState = DarkModeState.DARK_MODE_SYSTEM
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Expects the name written by writeToParcel. A null fails the !! check, and an
                // unrecognised name makes valueOf throw.
                return State(DarkModeState.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(darkModeState.name)
        }

    }

    sealed class News {
        // Has no public constructor; error is never assigned from outside.
        class ProcessError protected constructor() : News() {
            /**
             * Only this class can set it, and nothing shown sets it, so it stays null unless a
             * subclass assigns it.
             */
            var error: Throwable? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProcessError) return false
                // Two instances count as equal when their errors are equal, including when both
                // are null.
                return error == other.error
            }

            /**
             * Zero while error is null, consistent with equals accepting two null errors.
             */
            override fun hashCode(): Int = error?.hashCode() ?: 0

            override fun toString(): String = "ProcessError(error=$error)"
        }

        /**
         * A single shared instance with no payload, so any Dismiss equals any other.
         */
        object Dismiss : News()
    }

    sealed class Action {
        /**
         * Carries the DarkModeState the user picked, for the store to save.
         */
        data class SaveDarkModeState(val darkModeState: DarkModeState) : Action()
    }

    sealed class Event {
        data class DarkModeStateReceived(val darkModeState: DarkModeState) : Event()
    }

    sealed class Label {
        object Empty : Label()
    }

}
