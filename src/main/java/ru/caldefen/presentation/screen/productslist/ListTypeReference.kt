/*
 * Forwards each Boolean it is called with to ProductListFragment.handleListType, packaged as a
 * plain function value.
 */
package ru.caldefen.presentation.screen.productslist

private class ListTypeReference(
    private val receiver: ProductListFragment
) : (Boolean) -> Unit {
    override fun invoke(type: Boolean) {
        receiver.handleListType(type)
    }
}
