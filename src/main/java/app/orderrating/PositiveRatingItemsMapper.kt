/*
 * Builds the items for a positive rating: a rating item carrying the chosen star count and a
 * visible positive subtitle, then unchecked reason items from the positive evaluation list, then a
 * comment item for its last own entry. invoke only forwards to buildItems, so both entry points
 * return the same list, and null references give an empty one.
 */
package app.orderrating

import android.content.Context
import app.order3.OrderReferences
import resources.R
import ui.items.BaseItemUiModel
import ui.items.CommentItemUiModel
import ui.items.RatingItemUiModel
import ui.items.ReasonItemUiModel

class PositiveRatingItemsMapper(private val context: Context) :
    Function2<OrderReferences?, Int, List<BaseItemUiModel>> {

    override fun invoke(orderReferences: OrderReferences?, starsCount: Int): List<BaseItemUiModel> {
        return buildItems(orderReferences, starsCount)
    }

    fun buildItems(
        orderReferences: OrderReferences?,
        rating: Int,
    ): List<BaseItemUiModel> {
        if (orderReferences == null) return emptyList()
        val items = mutableListOf<BaseItemUiModel>()
        val title = context.getString(R.string.rate_order_title)
        val subtitle = context.getString(R.string.rate_order_positive_subtitle)
        items += RatingItemUiModel(title = title, rating = rating, subtitle = subtitle, isSubtitleVisible = true)
        // Own entries are left out of the checkbox list. If there are two own entries, only the
        // later one becomes the comment item, and the earlier one is not shown at all.
        orderReferences.evaluationPositive.forEach { reason ->
            if (reason.isOwn) return@forEach
            items += ReasonItemUiModel(
                code = reason.code,
                isChecked = false,
                reason = reason.title,
            )
        }
        // The last own reason, if any, is shown as the comment item
        orderReferences.evaluationPositive.findLast { it.isOwn }?.let { reason ->
            items += CommentItemUiModel(
                code = reason.code,
            )
        }
        return items
    }
}
