/*
 * Converts a stored order product entity back into the OrderEditProduct domain model and copies
 * the scalar fields directly. The list of unit entities is rebuilt into a map keyed by unit key
 * through mapMeasure, and a hint that is present is converted by toHint.
 */
package app.mapper4

import app.domain.model.OrderEditProduct
import app.model4.OrderEditProductEntity
import app.model4.OrderEditUnitEntity
import app.model4.HintEntity
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.common.Hint

class OrderMapper : (OrderEditProductEntity) -> OrderEditProduct {

    private fun mapMeasure(v: OrderEditUnitEntity): Pair<String, MeasureParams> {
        val units = v

        val measureParams = MeasureParams(
                minAvailable = units.minAvailable,
                ratio = units.ratio)
        // The entity's key becomes the map key and the rest of its fields form the MeasureParams
        // value.
        return units.key to measureParams

    }

    private fun toHint(
            v: HintEntity
    ): Hint {
        return Hint(
                id = v.id,
                code = v.code,
                name = v.name,
                color = v.color
        )
    }

    override fun invoke(entity: OrderEditProductEntity): OrderEditProduct {

        return with(entity) {

            // associate keeps the last pair for a repeated key, so two unit entities with the same
            // key leave one entry that holds the later entity's values.
            val units = this.units.associate(::mapMeasure)
            OrderEditProduct(
                    id = id,
                    article = article,
                    isAvailable = isAvailable,
                    name = name,
                    avgWeight = avgWeight,
                    price = price,
                    oldPrice = oldPrice,
                    percent = percent,
                    hint = hint?.let { toHint(it) },
                    measure = measure,
                    weight = weight,
                    pic = pic,
                    dailyLimit = dailyLimit,
                    isDispPer100 = isDispPer100,
                    units = units,
                    quantity = quantity,
                    isFavorite = isFavorite
            )
        }
    }
}
