package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock

internal class SectionNewProductsLoader(
    private val viewModel: CaldeFenViewModel,
    private val banners: BannersSparUiModel,
) {


    suspend fun load(): HomeBlock.DalriTraFilled {

        // Takes the seasonalProducts banners and resolves them into a special-products block
        // through the view model.
        return viewModel.resolveCartItem(banners.seasonalProducts)

    }

}
