/*
 * Defines the contract for a coupons screen store. The UI sends Intents and observes a Parcelable
 * State that holds coupon categories and a loading flag. It also receives one-off Events, such as
 * a coupon dialog, an error or a promo code click. Effect and News are declared alongside but are
 * not among the Store's type arguments.
 */
package ru.caldefen.domain.feature.coupons.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.coupons.CouponCategoryDomain

interface MyCouponsStore : Store<MyCouponsStore.Intent, MyCouponsStore.State, MyCouponsStore.Event> {
    sealed class Intent {
        data class OnCouponClicked(
            val id: String
        ) : Intent()

        data class OnCouponActionClicked(
            val couponId: String,
            val couponTitle: String,
            val action: String,
            val reference: String
        ) : Intent()

        data class OnPromoCodeClicked(
            val promoCode: CharSequence
        ) : Intent()

        object Dismiss : Intent()
    }

    sealed class Effect {
        object Nothing : Effect()
    }

    @Parcelize
    data class State(
        val items: List<CouponCategoryDomain> = emptyList(),
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class News {
        data class Loader(
            val isVisible: Boolean
        ) : News()

        data class CategoriesProcessed(val categories: List<CouponCategoryDomain>) : News()

        data class MarkCouponAsViewed(
            val couponId: String
        ) : News()
    }

    sealed class Event {
        /**
         * A null button means the dialog is shown without an action button.
         */
        data class ShowCouponDialog(
            val couponId: String,
            val title: String,
            val description: String,
            val image: String,
            val button: CouponButton?
        ) : Event()

        data class ProcessError(
            val error: Throwable
        ) : Event()

        object DialogDismissed : Event()

        data class OnPromoCodeClicked(val promoCode: CharSequence) : Event()
    }

    /**
     * Holds the action and reference strings that OnCouponActionClicked carries when the button is
     * pressed.
     */
    data class CouponButton(
        val buttonText: String,
        val action: String,
        val reference: String
    )
}
