/*
 * Maps a ticket block to a privilege block UI model. The block's type name becomes the block id.
 * The title is copied, and each block item's text and image become one privilege row, in the same
 * order.
 */
package feature.subscription.mapper

import app.subscription.ui.SubscriptionPrivilegeBlockUiModel
import app.subscription.ui.SubscriptionPrivilegeItemUiModel
import app.subscription.ui.SubscriptionPrivilegeUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionTicketBlock

internal class SubscriptionTicketBlockMapper :
    Mapper<SubscriptionTicketBlock, SubscriptionPrivilegeBlockUiModel> {

    override fun invoke(ticketBlock: SubscriptionTicketBlock): SubscriptionPrivilegeBlockUiModel {
        // Blocks of the same type get the same blockId, so any id based matching cannot tell them
        // apart.
        return SubscriptionPrivilegeBlockUiModel(
            blockId = ticketBlock.type.name,
            model = SubscriptionPrivilegeUiModel(
                title = ticketBlock.title,
                privilegeList = ticketBlock.items.map { item ->
                    SubscriptionPrivilegeItemUiModel(
                        text = item.text,
                        imageUrl = item.image,
                    )
                }
            ),
        )
    }
}
