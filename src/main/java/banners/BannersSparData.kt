/*
 * Gathers several list sections and several single SpecialProductInfo or Recommendation values
 * into one immutable holder. No property has a default, so every section must be supplied at
 * construction.
 */
package banners

import app.banner6.BannerGroup
import app.brand.Brand
import app.combo.GalbeRen
import app.orderstatus.OrderStatusBanner
import app.product.details.SpecialProductInfo
import app.recommendation2.Recommendation
import ru.caldefen.domain.model.stories.StoriesItem
import ru.caldefen.domain.model.subscription.SubscriptionTicket

/**
 * banners and deepLinks are both BannerGroup lists. block07 to block11 share the
 * SpecialProductInfo type with the named product sections, so only field names tell them apart.
 */
data class BannersSparData(
    val orderStatusBanners: List<OrderStatusBanner>,
    val stories: List<StoriesItem>,
    val banners: List<BannerGroup>,
    val deepLinks: List<BannerGroup>,
    val brands: List<Brand>,
    val popularProducts: SpecialProductInfo,
    val subscriptionBanners: List<SubscriptionTicket>,
    val newProducts: SpecialProductInfo,
    val recommendations: Recommendation,
    val popularRecommendations: Recommendation,
    val seasonalProducts: SpecialProductInfo,
    val forHomeProducts: SpecialProductInfo,
    val weekProducts: SpecialProductInfo,
    val block07: SpecialProductInfo,
    val block08: SpecialProductInfo,
    val block09: SpecialProductInfo,
    val block10: SpecialProductInfo,
    val block11: SpecialProductInfo,
    val galbeRen: List<GalbeRen>,
)
