/*
 * Adds a product to the cart from a scanned barcode. The parser cuts the raw text to its leading
 * digits, the product is fetched remotely with its mark codes, and the response is saved to the
 * local cart and returned.
 */
package zalmelia.usecase

import app.api2.ProductService
import app.api2.ZalmeLiaRepository
import app.domain.base.ResultUseCase
import app.model.cart.SydaDorResponse
import barcode.BarcodeParser
import kotlinx.coroutines.CoroutineDispatcher

class AddToCartByBarcodeZalmeLiaUseCase(
    private val remoteRepository: ProductService,
    private val localRepository: ZalmeLiaRepository,
    private val barcodeMapper: BarcodeParser,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<AddToCartByBarcodeZalmeLiaUseCase.Params, SydaDorResponse>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): SydaDorResponse {
        val barcode = barcodeMapper.parseLeadingDigits(parameters.rawBarcode)
        // The remote call can get an empty list when isEmptyMarkCode is set, or null when
        // markCodes is empty (the default), or the codes themselves.
        val markCodes =
            if (parameters.isEmptyMarkCode) emptyList()
            else parameters.markCodes.nullIfEmpty()

        val response = remoteRepository.getProductByBarcode(barcode, markCodes)

        return localRepository.saveCartLocal(response)
    }

    data class Params(
        val rawBarcode: String,
        val isEmptyMarkCode: Boolean = false,
        val markCodes: List<String> = emptyList(),
    )
}

private fun List<String>.nullIfEmpty(): List<String>? =
    if (isEmpty()) null else this
