/*
 * Maps a ticket block plus one button color to a collection category model. Every item in the
 * block becomes a category with its own text, image, button text and action. All categories share
 * the single color passed in.
 */
package feature.subscription.mapper

import app.subscription.ui.SubscriptionCategoryItemUiModel
import app.subscription.ui.SubscriptionCollectionCategoryUiModel
import app.subscription.ui.SubscriptionCollectionCategoryViewUiModel
import fe.BiMapper
import ru.caldefen.domain.model.subscription.SubscriptionBlockItem
import ru.caldefen.domain.model.subscription.SubscriptionTicketBlock

internal class SubscriptionTicketBlockWithColorMapper :
    BiMapper<SubscriptionTicketBlock, String, SubscriptionCollectionCategoryUiModel> {

    /**
     * The color comes from the caller, not from the item, so every category in one block has the
     * same button color.
     */
    private fun SubscriptionBlockItem.mapBlockItem(buttonColor: String): SubscriptionCategoryItemUiModel {
        return SubscriptionCategoryItemUiModel(
            text = this.text,
            imageUrl = this.image,
            buttonText = this.buttonText,
            buttonColor = buttonColor,
            buttonAction = this.action,
        )
    }

    override fun invoke(
        blockItem: SubscriptionTicketBlock,
        buttonColor: String
    ): SubscriptionCollectionCategoryUiModel {
        // blockId is the block type's name, the same key that SubscriptionTicketBlockMapper uses.
        // An empty item list yields an empty categories list.
        return SubscriptionCollectionCategoryUiModel(
            blockId = blockItem.type.name,
            model = SubscriptionCollectionCategoryViewUiModel(
                title = blockItem.title,
                categories = blockItem.items.map { it.mapBlockItem(buttonColor) },
            ),
        )
    }
}
