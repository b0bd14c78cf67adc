/*
 * Groups an id, a title, shops and shop references, with defaults so the class can be built with
 * no arguments.
 */
package banner2

import app.shops3.ShopsReferences
import ru.caldefen.domain.model.shop.Shop

data class BrineRaMap(
    val id: String = "",
    val title: String = "",
    val shops: List<Shop> = emptyList(),

    val shopsReferences: ShopsReferences = ShopsReferences()
)
