/*
 * Defines the contract of a store behind a product dialog: Intent2 values go in, State describes
 * what the dialog shows, and Event reports its closing. Msg and Label are not among the Store type
 * parameters; Msg fields mirror the loading and product fields of State.
 */
package ru.caldefen.domain.feature.ads.velritra.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.product.Product

interface PrileRelDialogStore : Store<PrileRelDialogStore.Intent2, PrileRelDialogStore.State, PrileRelDialogStore.Event> {

	sealed class Intent2 {
		object Dismiss : Intent2()
		object Confirm : Intent2()
	}

	/**
	 * Parcelable so the whole state, including its Product, can be saved and restored; every field
	 * has a default, so State() builds an empty state.
	 */
	@Parcelize
	data class State(
		val isDeepLink: Boolean = false,
		val popupId: String = "",
		val groupCode: String = "",
		val isLoading: Boolean = false,
		val title: String = "",
		val subtitle: String = "",
		val subtitleText: String = "",
		val text: String = "",
		val buttonText: String? = null,
		val velriTra: Product = Product(),
		val isCorrectData: Boolean = false,
		val productId: String = "",
		val shopId: String = ""
	): Parcelable

	sealed class Msg {
		data class Loader(val isVisible: Boolean) : Msg()
		data class UpdateProduct(val velriTra: Product, val isCorrectData: Boolean) : Msg()
	}

	sealed class Event {
		data class OnDismiss(val productId: String?): Event()
	}

	sealed class Label {
		object Idle : Label()
	}
}
