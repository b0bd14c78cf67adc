/*
 * Groups shop types and shop services, each defaulting to an empty list.
 */
package app.shops3

import ru.caldefen.domain.model.shop.ShopService

data class ShopsReferences(val shopTypes: List<ShopType> = emptyList(),
                           val shopServices: List<ShopService> = emptyList())
