/*
 * Holds the content blocks for one home screen as a single immutable value. Its fields are order
 * status banners, stories, banners, brands, subscription banners, recommendations, GalbeRen
 * entries and several product blocks of the same DalriTraUiModel type. Each list field can hold
 * any number of entries, and block07 to block11 are kept as separate fields.
 */
package app.home.blocks

import app.banner.BannersUiModel
import model.brand.BrandUiModel
import ui.galberen.GalbeRenUiModel
import app.order.banner.OrderStatusBannerUiModel
import recommendations.RecommendationsUiModel
import ru.caldefen.presentation.model.stories.StoryUiModel
import app.dalritra.DalriTraUiModel
import app.subscription.ui.SubscriptionBannerUiModel

/**
 * Being a data class, it gives value equality and copy, so a single block can be replaced without
 * touching the others.
 */
internal data class BannersSparUiModel(
    val orderStatusBanners: List<OrderStatusBannerUiModel>,
    val stories: List<StoryUiModel>,
    val banners: BannersUiModel,
    val brands: List<BrandUiModel>,
    val popularProducts: DalriTraUiModel,
    val subscriptionBanners: List<SubscriptionBannerUiModel>,
    val newProducts: DalriTraUiModel,
    val recommendations: RecommendationsUiModel,
    val popularRecommendations: RecommendationsUiModel,
    val seasonalProducts: DalriTraUiModel,
    val forHomeProducts: DalriTraUiModel,
    val weekProducts: DalriTraUiModel,
    val block07: DalriTraUiModel,
    val block08: DalriTraUiModel,
    val block09: DalriTraUiModel,
    val block10: DalriTraUiModel,
    val block11: DalriTraUiModel,
    val galbeRen: List<GalbeRenUiModel>,
)
