package app.promo.ui

import app.promotion.PromotionUiModel
import app.promotion.SponsorUiModel

sealed class PromotionEvent {
    object OnCloseClicked : PromotionEvent()
    object OnDismissClicked : PromotionEvent()
    object OnRefreshed : PromotionEvent()

    /**
     * The sponsor is given at creation; the setter is private, so it is not changed afterwards.
     */
    class OnSponsorClicked(sponsor: SponsorUiModel) : PromotionEvent() {
        var sponsor: SponsorUiModel? = sponsor
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSponsorClicked) return false
            // Equality depends only on the sponsor.
            return sponsor == other.sponsor
        }

        /**
         * Returns zero if the sponsor is null, consistent with equals accepting two null sponsors.
         */
        override fun hashCode(): Int = sponsor?.hashCode() ?: 0

        override fun toString(): String = "OnSponsorClicked(sponsor=$sponsor)"
    }

    data class OnPromoItemClicked(val item: PromotionUiModel) : PromotionEvent()
    data class OnActivateClicked(val item: PromotionUiModel) : PromotionEvent()
}
