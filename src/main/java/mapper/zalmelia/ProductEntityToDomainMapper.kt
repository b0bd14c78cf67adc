/*
 * Turns a stored product entity back into its domain model.
 */
package mapper.zalmelia

import app.model4.ObveDexEntity
import app.product.state.MeasureType
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

class ProductEntityToDomainMapper : (ObveDexEntity) -> ObveDexModel {
    override operator fun invoke(product: ObveDexEntity): ObveDexModel =
        ObveDexModel(
            article = product.article,
            id = product.id,
            measure = MeasureType.valueOf(product.measure),
            name = product.name,
            pictureUrl = product.pictureUrl,
            price = product.price,
            quantity = product.quantity,
            markCodes = product.markCodes.orEmpty()
        )
}
