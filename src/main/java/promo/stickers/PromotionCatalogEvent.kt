/*
 * Lists the user actions the catalog view emits; the binder's eventMapper turns each into a store
 * intent, and both click events carry the tapped item.
 */
package promo.stickers

import promotion.catalog.PromotionCatalogItemUiModel

sealed class PromotionCatalogEvent {
	object OnRefresh : PromotionCatalogEvent()
	data class OnActivateClicked(val item: PromotionCatalogItemUiModel) : PromotionCatalogEvent()
	data class OnPromoItemClicked(val item: PromotionCatalogItemUiModel) : PromotionCatalogEvent()
	object OnRetryClicked : PromotionCatalogEvent()
}
