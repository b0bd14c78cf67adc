/*
 * Turns a promotion card's UI model back into the domain PromotionItem by copying the raw fields
 * and dropping the display-only fields that PromotionStateMapper.toItemUi adds.
 */
package app.promo.mapper

import app.promotion.PromotionUiModel
import fe.Mapper
import ru.caldefen.domain.model.promo.Promotion

class PromotionItemMapper : Mapper<PromotionUiModel, Promotion.PromotionItem> {
    override fun invoke(uiModel: PromotionUiModel): Promotion.PromotionItem {
        // The old price comes from oldPriceDouble because the UI model's oldPrice is a formatted
        // string, and that string is empty for 0.0.
        return Promotion.PromotionItem(
            id = uiModel.id,
            name = uiModel.name,
            price = uiModel.price,
            oldPrice = uiModel.oldPriceDouble,
            unit = uiModel.unit,
            needs = uiModel.needs,
            qrCode = uiModel.qrCode,
            image = uiModel.image,
            description = uiModel.description,
            rewardText = uiModel.rewardText,
            isOpen = uiModel.isOpen
        )
    }
}
