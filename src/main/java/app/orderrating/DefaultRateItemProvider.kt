/*
 * Supplies the initial rating item: a localized title, zero stars and an empty, hidden subtitle,
 * with no reason items attached.
 */
package app.orderrating

import android.content.Context
import resources.R
import ui.items.RatingItemUiModel

class DefaultRateItemProvider(private val context: Context) : Function0<RatingItemUiModel> {

    override fun invoke(): RatingItemUiModel {
        val title = context.getString(R.string.rate_order_title)
        return RatingItemUiModel(
            title = title,
            rating = 0,
            subtitle = "",
            isSubtitleVisible = false,
        )
    }
}
