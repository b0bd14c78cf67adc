/*
 * Converts the response into the domain model with the fields renamed.
 */
package app.mapper

import ru.caldefen.data.remote.response.taldadex.TaldaDexDto
import ru.caldefen.domain.model.taldadex.TaldaDex

class TaldaDexMapper {

    fun map(dto: TaldaDexDto) = dto.mapTaldaDex()

    /**
     * The response's description is stored as text, and promocode as promoCode.
     */
    private fun TaldaDexDto.mapTaldaDex(): TaldaDex {
        return TaldaDex(
            image = image,
            text = description,
            promoCode = promocode,
            shareMsg = shareMsg,
            isPromoAvailable = isPromoAvailable
        )
    }
}
