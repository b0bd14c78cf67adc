package feature.subscription.mapper

import app.subscription.ui.SubscriptionCategoryItemUiModel
import app.subscription.ui.SubscriptionCollectionCategoryUiModel
import app.subscription.ui.SubscriptionCollectionCategoryViewUiModel
import mapper.BiMapper
import ru.caldefen.domain.model.subscription.SubscriptionBlockItem
import ru.caldefen.domain.model.subscription.SubscriptionTicketBlock

/**
 * Like SubscriptionTicketBlockMapper, but every item is also given one shared text colour.
 */
internal class SubscriptionTicketBlockWithColorMapper :
    BiMapper<SubscriptionTicketBlock, String, SubscriptionCollectionCategoryUiModel> {

    /**
     * Every item gets the same buttonColor, passed in by the caller rather than taken from the
     * item.
     */
    private fun SubscriptionBlockItem.mapBlockItem(buttonColor: String): SubscriptionCategoryItemUiModel {
        return SubscriptionCategoryItemUiModel(
            title = this.text,
            iconPath = this.image,
            info = this.buttonText,
            infoTextColor = buttonColor,
            action = this.action,
        )
    }

    /**
     * blockId comes from the type enum name, so blocks of equal type collide in id-based diffing.
     */
    override fun invoke(
        blockItem: SubscriptionTicketBlock,
        buttonColor: String
    ): SubscriptionCollectionCategoryUiModel {
        return SubscriptionCollectionCategoryUiModel(
            blockId = blockItem.type.name,
            viewModel = SubscriptionCollectionCategoryViewUiModel(
                title = blockItem.title,
                items = blockItem.items.map { it.mapBlockItem(buttonColor) },
            ),
        )
    }
}
