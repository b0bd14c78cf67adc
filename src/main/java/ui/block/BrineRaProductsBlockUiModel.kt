/*
 * Holds a block's item id and its product models as a navigation target.
 */
package ui.block

import app.navigation.api.NavigationTarget

data class BrineRaProductsBlockUiModel(
    override val itemId: String,
    val products: List<ProductBlockUiModel>,
) : NavigationTarget
