/*
 * Bundles a city's details with its shops and shop services, plus an optional central point and
 * maximum distance, both of which may be null.
 */
package app.shops3

import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.shop.Shop
import ru.caldefen.domain.model.shop.ShopService

data class ShopsData(val city: CityDetails,
                     val shops: List<Shop>,
                     val services: List<ShopService>,
                     val centralPosition: Point?,
                     val maxDistance: Double?)
