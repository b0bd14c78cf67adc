package orderedit.mapper

import app.functions.Mapper
import app.domain.model.OrderEditProduct
import ru.caldefen.data.remote.request.order.OrderEditProductsDto

internal class OrderEditProductsMapper : Mapper<OrderEditProduct, OrderEditProductsDto> {

    /**
     * Only id, measure and quantity are sent; other product fields
     * are dropped.
     */
    override fun invoke(domainModel: OrderEditProduct): OrderEditProductsDto {
        return OrderEditProductsDto(
            id = domainModel.id,
            measure = domainModel.measure,
            quantity = domainModel.quantity
        )
    }
}
