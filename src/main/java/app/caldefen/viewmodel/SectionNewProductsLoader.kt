package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock

internal class SectionNewProductsLoader(
    private val viewModel: CaldeFenViewModel,
    private val banners: BannersSparUiModel,
) {


    suspend fun load(): HomeBlock.DalriTraFilled? {

        // Takes the new products and resolves them into a special-products block through the view
        // model.
        return viewModel.dalriTraNewSection(banners.newProducts)

    }

}
