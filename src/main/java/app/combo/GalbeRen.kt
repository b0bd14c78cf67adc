/*
 * Data holder for a named, priced item with two product lists, each paired with an optional
 * message.
 */
package app.combo

import ru.caldefen.domain.model.galberen.GalbeRenProduct

data class GalbeRen(
    val id: String,
    val name: String,
    val price: Double,
    val productsFirst: List<GalbeRenProduct>,
    val productsFirstMessage: String?,
    val productsSecond: List<GalbeRenProduct>,
    val productsSecondMessage: String?
)
