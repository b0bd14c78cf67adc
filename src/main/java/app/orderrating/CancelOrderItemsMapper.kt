/*
 * Builds the item list for the cancel-order screen from order references. It produces a title item
 * with a subtitle, then one unchecked reason item per non-own reason in source order, then a
 * comment item for the last own reason. A null input yields an empty list, not a title-only list.
 */
package app.orderrating

import android.content.Context
import app.order3.OrderReferences
import fe.Mapper
import resources.R
import ui.items.BaseItemUiModel
import ui.items.CancelTitleItemUiModel
import ui.items.CommentItemUiModel
import ui.items.ReasonItemUiModel

class CancelOrderItemsMapper(private val context: Context) :
    Mapper<OrderReferences?, List<BaseItemUiModel>> {

    override fun invoke(orderReferences: OrderReferences?): List<BaseItemUiModel> {
        if (orderReferences == null) return emptyList()
        val items = mutableListOf<BaseItemUiModel>()
        val title = context.getString(R.string.cancel_order_title)
        val subtitle = context.getString(R.string.rate_order_cancel_subtitle)
        items += CancelTitleItemUiModel(
            title = title,
            subtitle = subtitle,
        )
        // Own reasons are skipped here so they appear only as the comment item. For example,
        // reasons A, own B and C give the title, A and C, then a comment for B.
        orderReferences.orderReasons.forEach { reason ->
            if (reason.isOwn) return@forEach
            items += ReasonItemUiModel(
                code = reason.code,
                isChecked = false,
                reason = reason.title,
            )
        }
        // The last own reason, if any, is shown as the comment item
        orderReferences.orderReasons.findLast { it.isOwn }?.let { reason ->
            items += CommentItemUiModel(
                code = reason.code,
            )
        }
        return items
    }
}
