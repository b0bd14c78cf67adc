package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData
import app.coroutines.core.cllcsxoeiz_2

/**
 * Loads the banners of the [FeedSection.BLOCK_07] block through the screen use case.
 */
internal class BannersBlock07Coroutine(
    private val useCase: GetBannersScreenUseCase,
    private val shopData: app.shop2.ShopData,
) {
    suspend operator fun invoke(scope: cllcsxoeiz_2): app.product.details.SpecialProductInfo {
        // Always requests the BLOCK_07 section for the injected shop; callers cannot choose
        // another section.
        return useCase.invokeLoadProductsByType(shopData, FeedSection.BLOCK_07)
    }
}
