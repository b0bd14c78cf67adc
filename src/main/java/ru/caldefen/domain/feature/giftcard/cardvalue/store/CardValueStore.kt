/*
 * Declares the contract for a gift card value store. Its actions either pick a card position for
 * the congratulations screen or dismiss, and its outcomes are completed, cancelled or an error.
 * State is Parcelable and holds a loading flag, the card list and a position, and the Update cases
 * mirror those three fields.
 */
package ru.caldefen.domain.feature.giftcard.cardvalue.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store
import ru.caldefen.domain.model.giftcard.GiftCard

interface CardValueStore :
	Store<CardValueStore.Action2, CardValueStore.State, CardValueStore.Outcome> {

	sealed class Action2 {

		data class NavigateToCongratulationsScreen(

			val selectedGiftCardPosition: Int

		) : Action2()

		object Dismiss: Action2()
	}

	data class State(

		val loading: Boolean = false,

		val cardList: List<GiftCard> = emptyList(),

		val position: Int = 0

	): Parcelable {

		/**
		 * Reads in the same order writeToParcel writes: loading as 0 or 1, card count, each card,
		 * then position. For loading true, two cards and position 1, the stream is 1, 2, card,
		 * card, 1.
		 */
		constructor(parcel: Parcel) : this(
			loading = parcel.readInt() != 0,
			cardList = arrayListOf<GiftCard>().also { array ->
				repeat(parcel.readInt()) {
					array.add(GiftCard.CREATOR.createFromParcel(parcel))
				}
			},
			position = parcel.readInt(),
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(if (loading) 1 else 0)
			// The count comes before the cards so the constructor's repeat knows how many to read;
			// an empty list writes 0 and reads none.
			parcel.writeInt(cardList.size)
			cardList.forEach { it.writeToParcel(parcel, flags) }
			parcel.writeInt(position)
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

	sealed class Effect {
		object Idle : Effect()
	}

	sealed class Outcome {
		object Completed : Outcome()
		object Cancelled : Outcome()

		data class ProcessError(

			val error: Throwable

		) : Outcome()
	}

	sealed class Update {

		data class UpdatePosition(

			val position: Int

		) : Update()

		data class Loader(

			val isVisible: Boolean

		)  : Update()

		data class InfoUpdated(

			val cardList: List<GiftCard>

		)  : Update()
	}

}
