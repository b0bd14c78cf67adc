/*
 * Declares the contract for an order-rating dialog store. The UI sends Intent values, observes a
 * Parcelable State and receives one-off Label events for navigation, errors, submission or
 * closing. Action and Msg are nested here but are not type parameters of Store, so only code
 * working inside the store uses them.
 */
package ru.caldefen.domain.feature.rateorder.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface RateOrderDialogStore :
    Store<RateOrderDialogStore.Intent, RateOrderDialogStore.State, RateOrderDialogStore.Label> {

    /**
     * State is Parcelable, so the whole screen state can be saved and restored; the defaults
     * describe an unrated, empty dialog.
     */
    @Parcelize
    data class State(
        val currentRating: Int = 0,
        val date: String = "",
        val address: String = "",
        val totalPriceInt: String = "0",
        val totalPriceFractional: String = "00",
        val isLoading: Boolean = false,
    ) : Parcelable {
        override fun toString(): String {
            return "State(" +
                    "currentRating=$currentRating, " +
                    "date=$date, " +
                    "address=$address, " +
                    "totalPriceInt=$totalPriceInt, " +
                    "totalPriceFractional=$totalPriceFractional, " +
                    "isLoading=$isLoading)"
        }
    }

    sealed class Intent {
        object Dismiss : Intent()

        data class OnRatingChange(val rating: Int) : Intent() {
            override fun toString(): String {
                return "OnRatingChange(rating=$rating)"
            }
        }

        object Confirm : Intent()
        data class OnArrowClicked(val orderId: String) : Intent() {
            override fun toString(): String {
                return "OnArrowClicked(orderId=$orderId)"
            }
        }
    }

    sealed class Action {
        object Init : Action()
    }

    sealed class Label {

        data class RedirectToOrder(val orderId: String) : Label() {
            override fun toString(): String {
                return "RedirectToOrder(orderId=$orderId)"
            }
        }

        /**
         * The Throwable itself is passed on, so listeners get its type and message.
         */
        data class ProcessError(val error: Throwable) : Label() {
            override fun toString(): String {
                return "ProcessError(error=$error)"
            }
        }

        /**
         * Labels and intents without data are plain objects, so each is a single shared instance.
         */
        object Submitted : Label()

        object Closed : Label()
    }

    sealed class Msg {

        data class Loader(val isVisible: Boolean) : Msg() {
            override fun toString(): String {
                return "Loader(isVisible=$isVisible)"
            }
        }

        data class RatingChanged(val rating: Int) : Msg() {
            override fun toString(): String {
                return "RatingChanged(rating=$rating)"
            }
        }
    }
}
