/*
 * Pairs a shop list with its references, both defaulting to empty.
 */
package app.shops3

import ru.caldefen.domain.model.shop.Shop

data class Shops(val shops: List<Shop> = emptyList(),
                 val shopsReferences: ShopsReferences= ShopsReferences())
