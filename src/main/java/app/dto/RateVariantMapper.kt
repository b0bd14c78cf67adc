/*
 * Converts a rate variant model into its transfer object, taking the type's variant value and
 * copying the delivery type.
 */
package app.dto

import app.rate.RateVariantModel
import ru.caldefen.data.remote.request.rate.RateVariantDto

class RateVariantMapper : BaseMapper() {

    fun toRateVariant(model: RateVariantModel): RateVariantDto {
        return RateVariantDto(
            type = model.type.variant,
            deliveryType = model.deliveryType,
        )
    }

}
