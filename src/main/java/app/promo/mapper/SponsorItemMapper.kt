/*
 * Turns a sponsor UI model back into the domain SponsorItem by copying code, picture and name.
 * itemId is not read.
 */
package app.promo.mapper

import fe.Mapper
import ru.caldefen.domain.model.promo.Promotion
import app.promotion.SponsorUiModel

class SponsorItemMapper : Mapper<SponsorUiModel, Promotion.SponsorItem> {
    override fun invoke(uiModel: SponsorUiModel): Promotion.SponsorItem {
        return Promotion.SponsorItem(
            code = uiModel.code,
            pic = uiModel.pic,
            name = uiModel.name,
        )
    }
}
