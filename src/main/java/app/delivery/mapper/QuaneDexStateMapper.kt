/*
 * Builds the delivery date-and-interval screen state from the store state. Dates go through
 * DateQuaneDexToUiMapper. Each interval gets a day-of-week section title from DayOfWeekMapper, and
 * its time slots get price text. The screen title resource is chosen by delivery flow.
 */
package app.delivery.mapper

import android.content.Context
import app.lanrovex.QuaneDexState
import app.di2.ResourceIds
import fe.Mapper
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore
import ru.caldefen.domain.model.interval.quanedex.QuaneDexModel
import ru.caldefen.domain.model.interval.quanedex.TimeQuaneDexModel
import ru.caldefen.domain.model.payload.QuaneDexPayload.DeliveryFlow
import ru.caldefen.presentation.model.quanedex.QuaneDexUiModel
import ru.caldefen.presentation.model.quanedex.TimeQuaneDexUiModel

class QuaneDexStateMapper(
    private val context: Context,
    private val quaneDexToUiMapper: DateQuaneDexToUiMapper,
    private val dayOfWeekMapper: DayOfWeekMapper
) : Mapper<QuaneDexStore.State, QuaneDexState> {

    override fun invoke(state: QuaneDexStore.State): QuaneDexState {
        return QuaneDexState(
            isLoading = state.isLoading,
            dates = state.dates.map(quaneDexToUiMapper::invoke),
            intervals = state.intervals.map(::mapInterval),
            isBtnContinueEnabled = state.isBtnContinueEnabled,
            shouldProcessViaButton = state.shouldProcessViaButton,
            screenTitleRes = getTitleRes(state.params.deliveryFlow)
        )
    }

    /**
     * Only sectionTitle goes through DayOfWeekMapper, while date stays the raw string. So
     * sectionTitle must be a string that DateFormatter.parseUtilDate accepts.
     */
    private fun mapInterval(interval: QuaneDexModel): QuaneDexUiModel {
        return QuaneDexUiModel(
            id = interval.id,
            sectionTitle = dayOfWeekMapper(interval.sectionTitle),
            date = interval.date,
            times = interval.times.map(::mapTimeInterval)
        )
    }

    private fun mapTimeInterval(interval: TimeQuaneDexModel): TimeQuaneDexUiModel {
        return TimeQuaneDexUiModel(
            id = interval.id,
            timeTitle = interval.timeTitle,
            deliveryPrice = formatDeliveryPrice(interval.deliveryPrice),
            isSelected = interval.isSelected
        )
    }

    private fun getTitleRes(flow: DeliveryFlow): Int {
        // The when covers the four flows with no else branch, so a new DeliveryFlow value stops
        // this from compiling until it gets a title.
        return when (flow) {
            DeliveryFlow.DELIVERY, DeliveryFlow.PARTNER_DELIVERY -> ResourceIds.title_date_time_delivery
            DeliveryFlow.PICKUP, DeliveryFlow.PARTNER_PICKUP -> ResourceIds.title_date_time_pickup
        }
    }

    private fun formatDeliveryPrice(deliveryPrice: Int): String {
        // A price of 0 or below shows the free-delivery text. A price such as 150 is passed as the
        // format argument to paid_delivery.
        return if (deliveryPrice > 0) {
            context.getString(ResourceIds.paid_delivery, deliveryPrice)
        } else {
            context.getString(ResourceIds.free_delivery)
        }
    }

}
