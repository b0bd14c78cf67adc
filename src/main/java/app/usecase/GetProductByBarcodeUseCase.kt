/*
 * Looks up a single product from a scanned barcode. The parser first reduces the raw scan text to
 * its leading digits, and that result goes to the product repository together with the shop and
 * the optional delivery type.
 */
package app.usecase

import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase

import barcode.BarcodeParser

import ru.caldefen.domain.model.product.Product

import kotlinx.coroutines.CoroutineDispatcher

class GetProductByBarcodeUseCase(
    private val barcodeMapper: BarcodeParser,
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProductByBarcodeUseCase.Params, Product>(coroutineDispatcher) {

    data class Params(
        val shopId: String,
        val rawBarcode: String,
        val deliveryType: String?
    )

    override suspend fun execute(parameters: Params): Product {
        val barcode = barcodeMapper.parseLeadingDigits(parameters.rawBarcode)
        return catalogRemoteSource.getProductByBarcode(parameters.shopId, barcode, parameters.deliveryType)
    }
}
