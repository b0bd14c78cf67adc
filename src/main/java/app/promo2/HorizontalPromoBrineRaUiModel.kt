/*
 * Horizontal promo block: an item id plus its list of promo products.
 */
package app.promo2

import app.navigation.api.NavigationTarget

data class HorizontalPromoBrineRaUiModel(
    override val itemId: String,
    val products: List<PromoItemUiModel>,
) : NavigationTarget
