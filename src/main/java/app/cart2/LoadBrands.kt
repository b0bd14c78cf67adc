package app.cart2

import app.shop2.ShopData

/**
 * Delegates to fetchBrands with the same shop; adds no filtering or error handling here.
 */
internal suspend fun CartDependentDataUseCase.loadBrands(shop: ShopData) = fetchBrands(shop)
