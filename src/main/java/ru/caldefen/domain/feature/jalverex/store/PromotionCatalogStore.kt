/*
 * Declares the message types of a promotion catalog store, typed by Store over its intents, its
 * state and its one-off effects. The Update and Command types sit beside these but are not among
 * Store's type parameters.
 */
package ru.caldefen.domain.feature.jalverex.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import app.promotion3.StickerPromotionArgs
import ru.caldefen.domain.model.promo.Promotion

interface PromotionCatalogStore :
    Store<PromotionCatalogStore.Intent, PromotionCatalogStore.State, PromotionCatalogStore.Effect> {

    sealed class Intent {

        object OnScreenOpened : Intent()
        object OnRetry : Intent()

        /**
         * Constructors are internal, so only code in this module can build these messages; itemId
         * may be null while qrCode is required.
         */
        data class OnActivateClicked internal constructor(val itemId: String?, val qrCode: String) :
            Intent()

        data class OnPromoItemClicked internal constructor(
            val image: String, val name: String, val description: String, val isOpen: Boolean,
        ) : Intent()
    }

    sealed class Effect {

        object Close : Effect()
        data class ShowQrDialog internal constructor(val qrCode: String) : Effect()
        data class ShowPromoItem internal constructor(val args: StickerPromotionArgs) : Effect()

        data class ProcessError internal constructor(val error: Throwable) : Effect()
    }

    sealed class Update {
        data class Loader internal constructor(val isVisible: Boolean) : Update()
        /**
         * Carries both fields that State holds as isLoggedIn and promoModel.
         */
        data class PromoUpdated internal constructor(val isLoggedIn: Boolean, val promoModel: Promotion) :
            Update()
    }

    @Parcelize
    data class State internal constructor(
        val isLoggedIn: Boolean = false,
        val promoModel: Promotion = Promotion(),
        val isLoading: Boolean = false
    ) : Parcelable {}

    sealed class Command {
        object Dismiss : Command()
    }
}
