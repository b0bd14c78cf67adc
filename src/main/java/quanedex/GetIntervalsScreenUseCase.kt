/*
 * Loads delivery time slots for an order screen and returns them keyed by date string in
 * chronological order. execute first resolves city details from the payload's cityId, and
 * fetchIntervalsForPayload then picks request arguments by delivery flow. fetchIntervals calls
 * getIntervalsUseCase, flattens the day list into a date-to-slots map and hands it to
 * sortIntervals, which copies it into a TreeMap ordered by parsed date. An exception from the
 * interval request gives a default Intervals() rather than an error.
 */
package quanedex

import app.domain.base.CoroutineUseCase
import app.bridge.DateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import app.intervals.Interval
import app.intervals.Intervals
import java.util.TreeMap
import app.order.screen.OrderScreen
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.QuaneDexPayload
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.domain.usecase.GetIntervalsUseCase

/**
 * Получает интервалы доставки
 * В зависимости от параметров подставляет соответствующие значения в запрос получения интервалов
 */
class GetIntervalsScreenUseCase(
    private val getIntervalsUseCase: GetIntervalsUseCase,
    private val getDetailsOrDefaultCityUseCase: GetDetailsOrDefaultCityUseCase,
    private val dateUtils: DateFormatter,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetIntervalsScreenUseCase.Params, Map<String, List<Interval>>>(coroutineDispatcher) {

    /**
     * Only payload is read; every request argument comes from it or from the resolved city.
     */
    data class Params(val payload: QuaneDexPayload)

    /**
     * Сортирует интервалы по дате
     */
    private fun sortIntervals(intervals: Map<String, List<Interval>>) = TreeMap<String, List<Interval>>(
        Comparator<String> { oneDate, twoDate ->
            dateUtils.parseUtilDate(oneDate)
                .compareTo(dateUtils.parseUtilDate(twoDate))
        }
    ).apply {
        // Keys are compared by parsed date, so two strings that parse to the same date share one
        // entry, and the value put last wins. Duplicate dates in days also collapse in
        // buildIntervalsMap, where associate keeps the last one.
        putAll(intervals)
    }

    /**
     * Преобразует интервалы из сущности в виде списка в мапу
     */
    private fun buildIntervalsMap(intervals: Intervals) =
        intervals.days.associate { it.date to it.intervals }.toMap()

    /**
     * Метод получения интервалов, при ошибке возвращает пустые интервалы
     */
    private suspend fun fetchIntervals(
        cityId: String?,
        deliveryType: String,
        shopId: String?,
        addressId: Int?,
        deliveryArea: String?,
        partnerCode: String?,
    ) = sortIntervals(
        buildIntervalsMap(
            try {
                // Arguments are positional, so their order must match GetIntervalsUseCase.Params:
                // city, delivery type, shop, address, area, partner code.
                getIntervalsUseCase(
                    GetIntervalsUseCase.Params(
                        cityId,
                        deliveryType,
                        shopId,
                        addressId,
                        deliveryArea,
                        partnerCode
                    )
                )
            } catch (e: Exception) {
                // Only the request sits inside try, so errors raised while mapping or sorting
                // still propagate.
                Intervals()
            }
        )
    )

    /**
     * Метод определения параметров в запросе на основании данных из класса входных данных
     */
    private suspend fun fetchIntervalsForPayload(payload: QuaneDexPayload, city: CityDetails) =
        when (payload.deliveryFlow) {
            // Courier delivery uses the resolved city's id and the address, and sends deliveryArea
            // only when editing an existing order.
            QuaneDexPayload.DeliveryFlow.DELIVERY -> fetchIntervals(
                city.id,
                DeliveryCode.DELIVERY.serverValue,
                null,
                payload.addressId,
                if (payload.orderFlow == OrderScreen.EDIT_ORDER) payload.deliveryArea else null,
                null
            )
            // Pickup identifies the point by shopId within the resolved city.
            QuaneDexPayload.DeliveryFlow.PICKUP -> fetchIntervals(
                city.id,
                DeliveryCode.PICKUP.serverValue,
                payload.shopId,
                null,
                null,
                null
            )
            // Partner delivery sends neither city nor address, only the partner code.
            QuaneDexPayload.DeliveryFlow.PARTNER_DELIVERY -> fetchIntervals(
                null,
                DeliveryCode.DELIVERY.serverValue,
                null,
                null,
                null,
                payload.partnerCode
            )
            // Partner pickup takes the raw payload.cityId, not the resolved city.id.
            QuaneDexPayload.DeliveryFlow.PARTNER_PICKUP -> fetchIntervals(
                payload.cityId,
                DeliveryCode.PICKUP.serverValue,
                null,
                null,
                null,
                payload.partnerCode
            )
        }

    override suspend fun execute(parameters: Params): Map<String, List<Interval>> {
        // The city is looked up for every flow, including partner flows that ignore it.
        val city = getDetailsOrDefaultCityUseCase(GetDetailsOrDefaultCityUseCase.Params(parameters.payload.cityId))
        return fetchIntervalsForPayload(parameters.payload, city)
    }
}
