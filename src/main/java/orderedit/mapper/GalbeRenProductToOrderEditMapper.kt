/*
 * Turns a GalbeRenProduct into an order-edit request line: the id is kept, the measure is turned
 * into a label by MeasureFormatter, and other product fields are dropped.
 */
package orderedit.mapper

import app.functions.Mapper
import ru.caldefen.data.remote.request.order.OrderEditProductsDto
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import app.shop.utils.MeasureFormatter

class GalbeRenProductToOrderEditMapper(
    private val measureTypeUtils: MeasureFormatter
)
    : Mapper<GalbeRenProduct, OrderEditProductsDto> {

    override fun invoke(galbeRenProduct: GalbeRenProduct): OrderEditProductsDto {
        // The quantity is fixed at 1.0 for every product, whatever the source holds.
        return OrderEditProductsDto(
            id = galbeRenProduct.id,
            measure = measureTypeUtils.getMeasureLabel(galbeRenProduct.measure),
            quantity = 1.0
        )
    }

    private companion object
}
