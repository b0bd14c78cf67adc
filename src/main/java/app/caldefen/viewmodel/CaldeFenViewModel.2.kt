/*
 * Private extension functions on CaldeFenViewModel each pass one field of CartDependentDataUiModel
 * to a converter to build home-screen sections. A last function writes a block list into the view
 * state.
 */
package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

/**
 * Picks the block shape by item count: an empty list gives null, so no block; one item gives the
 * single variant; two or more give the list variant.
 */
private fun CaldeFenViewModel.loadGalbeRen(cartData: CartDependentDataUiModel): HomeBlock.GalbeRenBlock? {
    val galbeRen = cartData.galbeRen
    return when {
        galbeRen.isEmpty() -> null
        galbeRen.size == 1 -> HomeBlock.GalbeRenFilledSingle(galbeRen.first())
        else -> HomeBlock.GalbeRenFilledList(galbeRen)
    }
}

private fun CaldeFenViewModel.loadBrands(cartData: CartDependentDataUiModel) =
    toProductsState(cartData.brands)

private fun CaldeFenViewModel.loadPopularRecommendations(cartData: CartDependentDataUiModel) =
    resolveSubscription(cartData.popularRecommendations)

private fun CaldeFenViewModel.loadForHomeProducts(cartData: CartDependentDataUiModel) =
    toProductsSection(cartData.forHomeProducts)

private fun CaldeFenViewModel.loadBlock10(cartData: CartDependentDataUiModel) =
    seasonalSectionOf(cartData.block10)

private fun CaldeFenViewModel.loadOrderStatusBanners(cartData: CartDependentDataUiModel) =
    mapSections(cartData.orderStatusBanners)

private fun CaldeFenViewModel.loadBlock11(cartData: CartDependentDataUiModel) =
    recommendationSectionOf(cartData.block11)

/**
 * Copies the current view state and replaces only its blocks, so all other state fields keep their
 * values.
 */
private fun CaldeFenViewModel.applyCartData(blocks: List<HomeBlock>) {
    setState(getViewState().copy(blocks = blocks))
}
