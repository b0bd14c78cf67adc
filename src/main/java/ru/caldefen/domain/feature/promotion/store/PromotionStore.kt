/*
 * Defines the contract of a store that accepts Intent2 values, holds a parcelable State and emits
 * Label values as side events. Result values describe the state changes: loader visibility,
 * selection, and fetched data with login status. Msg marks start and stop and carries no data.
 */
package ru.caldefen.domain.feature.promotion.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.promotion3.StickerPromotionArgs
import store2.Store
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.promo.Promotion

interface PromotionStore : Store<PromotionStore.Intent2, PromotionStore.State, PromotionStore.Label> {

    sealed class Intent2 {
        object Retry : Intent2()
        object Back : Intent2()
        object Refresh : Intent2()

        data class OnSponsorClicked(val sponsor: Promotion.SponsorItem) : Intent2()
        data class OnPromoItemClicked(val promotion: Promotion.PromotionItem) : Intent2()
        /**
         * This carries the same PromotionItem payload as OnPromoItemClicked, so the two are told
         * apart only by their type.
         */
        data class OnActivateClicked(val promotion: Promotion.PromotionItem) : Intent2()
    }

    sealed class Result {
        data class Loader(val isVisible: Boolean) : Result()
        data class SelectedItemIdChanged(val selectedItemId: String?) : Result()
        /**
         * Promotion, login flag and selection arrive in one result, so all three can be applied to
         * State in a single step.
         */
        data class PromotionFetched(
            val promotion: Promotion,
            val isLoggedIn: Boolean,
            val selectedItemId: String?
        ) : Result()
    }

    /**
     * Every field has a default, so State() means an empty promotion, logged out, nothing selected
     * and the loader off.
     */
    @Parcelize
    data class State(
        val promotion: Promotion = Promotion(),
        val isLoggedIn: Boolean = false,
        val type: Promotion.PromotionType = Promotion.PromotionType.DEFAULT,
        val selectedItemId: String? = null,
        val isLoading: Boolean = false,
    ) : Parcelable

    sealed class Label {
        object Dismissed : Label()
        object Closed : Label()
        data class OpenNotAuthorizedScreen(
            val errorType: NonAuthorizedPayload.ErrorType
        ) : Label()
        /**
         * The Throwable travels inside the label, so whoever handles the label decides how the
         * error is shown.
         */
        data class ProcessError(
            val error: Throwable
        ) : Label()
        data class ShowPromoItem(
            val args: StickerPromotionArgs,
        ) : Label()
        data class ShowQrCode(
            val qrCode: String
        ) : Label()
    }

    sealed class Msg {
        object Started : Msg()
        object Stopped : Msg()
    }
}
