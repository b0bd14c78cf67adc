/*
 * Drops popups whose type is undefined from the banner model's popup list and passes the rest to
 * the view model to filter and show.
 */
package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.order.ui.ItemType

internal class CartItemsFilter(
    private val viewModel: CaldeFenViewModel,
    private val banners: BannersSparUiModel,
) {
    
    suspend operator fun invoke() {
        // Items with an undefined type are skipped
        val filteredItems = banners.banners.popups
            .filter { it.popupType != ItemType.UNDEFINED }
        viewModel.filterAndShowProducts(filteredItems)
    }
}
