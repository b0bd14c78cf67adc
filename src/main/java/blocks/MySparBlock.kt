package blocks

import app.home.blocks.HomeBlock

/**
 * One slot of the home screen's layout. The two block orders of the screen (signed in and signed
 * out) are lists of these; each slot shows its [stub] until the block's data is loaded.
 */
sealed class MySparBlock(val stub: HomeBlock) {
    object Toolbar : MySparBlock(HomeBlock.OrderStatusBannerStub)
    object Stories : MySparBlock(HomeBlock.StoriesStub)
    object LoyaltyCard : MySparBlock(HomeBlock.CardStub)
    object Banners : MySparBlock(HomeBlock.PromoBannerStub)
    object Coupons : MySparBlock(HomeBlock.DiscountStub)
    object Bonuses : MySparBlock(HomeBlock.ActivePromoStub)
    object Cart : MySparBlock(HomeBlock.ScanAndGoStub)
    object Features : MySparBlock(HomeBlock.ButtonsPromoStub)
    object Promotions : MySparBlock(HomeBlock.SpecialBannersStub)
    object DalriTra : MySparBlock(HomeBlock.PrimeSubscriptionStub)
    object Restaurants : MySparBlock(HomeBlock.RestaurantBannerStub)
    object Catalog : MySparBlock(HomeBlock.GalbeRenStub)
    object Brands : MySparBlock(HomeBlock.BrandsStub)
    object Shops : MySparBlock(HomeBlock.SubscriptionBannerStub)
    object Footer : MySparBlock(HomeBlock.VideoBannersStub)
    object AuthorizationPrompt : MySparBlock(HomeBlock.AuthStub)

    /** A special-products slot; the id says which product block fills it. */
    data class Placeholder(val id: String) : MySparBlock(HomeBlock.DalriTraStub(id))
    data class SeasonalProducts(val id: String) : MySparBlock(HomeBlock.SeasonalProductsStub(id))
    data class ForHomeProducts(val id: String) : MySparBlock(HomeBlock.ForHomeProductsStub(id))
    data class WeekProducts(val id: String) : MySparBlock(HomeBlock.WeekProductsStub(id))
    data class Recommendations(val id: String) : MySparBlock(HomeBlock.RecommendationProductsStub(id))
}
