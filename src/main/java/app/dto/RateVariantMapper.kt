package app.dto

import app.rate.RateVariant
import ru.caldefen.data.remote.request.rate.RateVariantDto

class RateVariantMapper : BaseMapper() {

    /**
     * Unlike the other mappers, no field here is normalised to null.
     */
    fun toRateVariant(model: RateVariant): RateVariantDto {
        return RateVariantDto(
            type = model.type.getVariant(),
            courier = model.deliveryType,
        )
    }

}
