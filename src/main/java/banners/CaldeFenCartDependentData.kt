/*
 * Groups order-status banners, brands, combos, ten product-info blocks and two recommendations
 * into one immutable value.
 */
package banners

import app.brand.Brand
import app.combo.GalbeRen
import app.orderstatus.OrderStatusBanner
import app.product.details.SpecialProductInfo
import app.recommendation2.Recommendation

/**
 * As a data class, equality and hashCode cover all fifteen fields, so a change in any one of them
 * makes the value unequal.
 */
data class CaldeFenCartDependentData(
    val orderStatusBanners: List<OrderStatusBanner>,
    val brands: List<Brand>,
    val popularProducts: SpecialProductInfo,
    val newProducts: SpecialProductInfo,
    val seasonalProducts: SpecialProductInfo,
    val forHomeProducts: SpecialProductInfo,
    val weekProducts: SpecialProductInfo,
    val recommendations: Recommendation,
    val popularRecommendations: Recommendation,
    val block07: SpecialProductInfo,
    val block08: SpecialProductInfo,
    val block09: SpecialProductInfo,
    val block10: SpecialProductInfo,
    val block11: SpecialProductInfo,
    val galbeRen: List<GalbeRen>
)
