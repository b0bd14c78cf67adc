/*
 * Copies a sticker's name and icon URL into the domain sticker.
 */
package app.mapper

import ru.caldefen.data.remote.response.product.StickerDto
import ru.caldefen.domain.model.product.Sticker

class StickerMapper {

    fun map(dto: StickerDto): Sticker {
        return Sticker(
            name = dto.name,
            iconUrl = dto.iconUrl
        )
    }
}
