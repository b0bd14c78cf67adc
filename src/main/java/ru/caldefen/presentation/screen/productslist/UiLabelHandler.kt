/*
 * Routes each UiLabel it receives to the fragment's handler.
 */
package ru.caldefen.presentation.screen.productslist

import productlist.UiLabel

internal class UiLabelHandler(
    private val fragment: ProductListFragment
) : (UiLabel) -> Unit {
    override fun invoke(command: UiLabel) {
        fragment.handleUiLabel(command)
    }
}
