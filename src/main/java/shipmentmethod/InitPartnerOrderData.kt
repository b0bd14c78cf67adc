/*
 * Extension that hands a city and restaurant pair to the executor's option update.
 */
package shipmentmethod

import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.restaurants.RestaurantDetails

internal suspend fun ShipmentMethodExecutor.initPartnerOrderData(data: Pair<CityDetails, RestaurantDetails>) {
    updateOptions(data)
}
