/*
 * Copies a domain sticker's name and icon URL into a UI sticker model.
 */
package app.mapper3

import app.functions.Mapper
import app.model.StickerUiModel
import ru.caldefen.domain.model.product.Sticker

class StickerMapper: Mapper<Sticker, StickerUiModel > {
override fun invoke(model: Sticker): StickerUiModel {
    return StickerUiModel(model.name, model.iconUrl)}
}
