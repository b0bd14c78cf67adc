/*
 * Vertical promo block, with the same fields as the horizontal one.
 */
package app.promo2

import app.navigation.api.NavigationTarget

data class VerticalPromoBrineRaUiModel(
    override val itemId: String,
    val products: List<PromoItemUiModel>,
) : NavigationTarget
