/*
 * Two UI product lists built from store state; toString prints them under the label Model, not the
 * class name.
 */
package galberen.view

import ru.caldefen.presentation.model.galberen.GalbeRenSelectProductUiModel

data class ComboSelectionModel(
    val productsFirst: List<GalbeRenSelectProductUiModel>,
    val productsSecond: List<GalbeRenSelectProductUiModel>
) {
    override fun toString(): String =
        "Model(productsFirst=$productsFirst, productsSecond=$productsSecond)"
}
