package app.home.blocks

import app.order.banner.OrderStatusBannerUiModel
import model.brand.BrandUiModel
import ui.galberen.GalbeRenUiModel
import recommendations.RecommendationsUiModel
import app.dalritra.DalriTraUiModel

/**
 * Snapshot of home-screen blocks that change with the cart, carried together so one cart update
 * rebuilds every block at once. The numbered blocks are used by their names as they stand; each is
 * a DalriTraUiModel like the named product lists.
 */
data class CartDependentDataUiModel(
    val orderStatusBanners: List<OrderStatusBannerUiModel>,
    val brands: List<BrandUiModel>,
    val popularProducts: DalriTraUiModel,
    val newProducts: DalriTraUiModel,
    val seasonalProducts: DalriTraUiModel,
    val forHomeProducts: DalriTraUiModel,
    val weekProducts: DalriTraUiModel,
    val recommendations: RecommendationsUiModel,
    val popularRecommendations: RecommendationsUiModel,
    val block07: DalriTraUiModel,
    val block08: DalriTraUiModel,
    val block09: DalriTraUiModel,
    val block10: DalriTraUiModel,
    val block11: DalriTraUiModel,
    val galbeRen: List<GalbeRenUiModel>
)
