package app.cart2

import app.shop2.ShopData

/**
 * Delegates to the use case's own loadBrands with the same shop; adds no filtering or error handling here.
 */
internal suspend fun GetBannersCaldeFenScreenUseCase.loadBrands(shop: ShopData) = loadBrands(shop)
