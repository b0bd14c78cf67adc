/*
 * Maps the rate type of a submitted rating to the success screen title, using the cancel-success
 * string for CANCEL and the rate-success string for ACTUAL.
 */
package app.orderrating

import android.content.Context
import fe.Mapper
import resources.R
import ru.caldefen.domain.model.payload.RateOrderPayload
import ui.items.RateOrderSuccessUiModel

class RateOrderTitleMapper(private val context: Context) :
    Mapper<RateOrderPayload.RateType, RateOrderSuccessUiModel> {

    override fun invoke(rateType: RateOrderPayload.RateType): RateOrderSuccessUiModel {
        // This when is used as an expression, so a new RateType value fails to compile until it
        // gets a title.
        val titleResId = when (rateType) {
            RateOrderPayload.RateType.CANCEL -> R.string.cancel_order_success_title
            RateOrderPayload.RateType.ACTUAL -> R.string.rate_order_success_title
        }
        return RateOrderSuccessUiModel(
            title = context.getString(titleResId),
        )
    }
}
