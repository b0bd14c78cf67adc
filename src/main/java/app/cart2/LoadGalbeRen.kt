package app.cart2

import app.shop2.ShopData

/**
 * Goes through getGalbeRenUseCase rather than fetchProductsByType, so combo sets follow that use
 * case's rules.
 */
internal suspend fun CartDependentDataUseCase.loadGalbeRen(barcodeData: ShopData) =
    getGalbeRenUseCase.execute(barcodeData)
