/*
 * Declares the contract for a store that steps through positions. UI actions carry the position
 * they were raised at, State keeps currentPosition and can be parceled, Change lists Reset and
 * PositionChanged, and Navigation signals Skip or Complete.
 */
package ru.caldefen.domain.feature.dorviria.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface DorviRiaStore : Store<
	DorviRiaStore.Action2,
	DorviRiaStore.State,
	DorviRiaStore.Navigation> {

	sealed class Action2 {

		//  обработка событий от UI
		data class OnNextClicked(
			val position: Int,
		) : Action2()

		data class OnBackClicked(
			val position: Int,
		) : Action2()

	}

	sealed class Bootstrap {
		object Start : Bootstrap()
	}

	data class State(
		val currentPosition: Int = 0,
	) : Parcelable {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
				override fun createFromParcel(parcel: Parcel): State {
					return State(parcel.readInt())
				}

				override fun newArray(size: Int): Array<State?> {
					return arrayOfNulls(size)
				}
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Writes only currentPosition, as one int, and createFromParcel reads exactly one int
		 * back, so State(3) comes back as State(3); any new field must be added to both in the
		 * same order.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(currentPosition)
		}
	}

	sealed class Change {

		object Reset : Change()

		data class PositionChanged(
			val position: Int,
		) : Change()
	}

	sealed class Navigation {
		object Skip : Navigation()

		object Complete : Navigation()
	}

}
