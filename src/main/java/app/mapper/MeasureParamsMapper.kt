/*
 * Converts string-keyed measure DTOs into MeasureParams under the same keys.
 */
package app.mapper

import ru.caldefen.data.remote.response.MeasureParamsDto
import ru.caldefen.domain.model.cartproduct.MeasureParams

class MeasureParamsMapper {

    /**
     * A null map gives an empty map, and each null numeric field becomes 0.0, so a missing ratio
     * reads as 0.0.
     */
    fun mapMeasureParams(units: Map<String, MeasureParamsDto>?) = units
            ?.mapValues { it.value.toMeasureParams() }
            ?: mapOf()

    private fun MeasureParamsDto.toMeasureParams(): MeasureParams {
        return MeasureParams(
                basketDefault = basketDefault ?: 0.0,
                minAvailable = minAvailable ?: 0.0,
                ratio = ratio ?: 0.0
        )
    }
}
