/*
 * Holds the two products shown for a combo; their prices make up its total.
 */
package ui.galberen

import ru.caldefen.domain.model.galberen.GalbeRenProduct

data class ProductsOnDisplayGalbeRenUiModel(val first: GalbeRenProduct, val second: GalbeRenProduct)
