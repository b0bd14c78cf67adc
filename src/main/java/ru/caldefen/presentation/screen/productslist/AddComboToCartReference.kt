package ru.caldefen.presentation.screen.productslist

import ui.galberen.GalbeRenUiModel

/**
 * Lets the fragment's combo handler be passed as a (GalbeRenUiModel) -> Unit.
 */
internal class AddComboToCartReference(
        private val fragment: ProductListFragment
) : (GalbeRenUiModel) -> Unit {

    override fun invoke(galbeRen: GalbeRenUiModel) {
        fragment.onClickBtnAddComboToCart(galbeRen)
    }
}
