/*
 * Passes each price it receives to the fragment's setTotalPrice as a callback.
 */
package ru.caldefen.presentation.screen.specificproduct

internal class TotalPriceReference(
    private val fragment: SpecificProductFragment
) : (Double) -> Unit {
    override fun invoke(price: Double) {
        fragment.setTotalPrice(price)
    }
}
