/*
 * Declares the contract for a dialog store with three actions (dismiss, decline, accept) and three
 * outcomes (cancelled, rejected, accepted). State holds only a warning message, parcelled as a
 * single string.
 */
package ru.caldefen.domain.feature.iqos.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface TalriLioDialogStore :
	Store<TalriLioDialogStore.Action2, TalriLioDialogStore.State, TalriLioDialogStore.Outcome> {

	sealed class Action2 {

		object Dismiss: Action2()

		object Decline: Action2()

		object Accept: Action2()
	}

	object Placeholder

	data class State(

		val warningMessage: String = ""

	): Parcelable {

		/**
		 * The non-null assertion throws if the parcel holds a null string; writeToParcel writes
		 * the non-null field, so a round trip reads it back.
		 */
		constructor(parcel: Parcel) : this(
			warningMessage = parcel.readString()!!
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(warningMessage)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<State> {

			override fun createFromParcel(parcel: Parcel): State {
				return State(parcel)
			}

			override fun newArray(size: Int): Array<State?> {
				return arrayOfNulls(size)
			}
		}

	}

	sealed class EmptyBase

	sealed class Outcome {

		object Rejected: Outcome()

		object Accepted: Outcome()

		object Cancelled: Outcome()
	}

}
