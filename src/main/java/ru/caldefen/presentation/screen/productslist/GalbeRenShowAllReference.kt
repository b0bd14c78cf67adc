/*
 * Turns ProductListFragment.onClickBtnShowAllCombo into a function value that forwards each
 * GalbeRenUiModel it receives.
 */
package ru.caldefen.presentation.screen.productslist

import ui.galberen.GalbeRenUiModel

private class GalbeRenShowAllReference(
    private val receiver: ProductListFragment
) : (GalbeRenUiModel) -> Unit {
    override fun invoke(model: GalbeRenUiModel) {
        receiver.onClickBtnShowAllCombo(model)
    }
}
