/*
 * Holds the ready-to-render state of the cart screen: the total price as separate integer and
 * fractional strings, whether checkout is enabled, the content items, whether the cart is filled,
 * tutorial and return flags, and timer and start text. The defaults describe a non-loading, empty
 * cart with a zero price.
 */
package app.zalmelia.action

data class SydaDorUiModel(
    val isLoading: Boolean = false,
    val totalPriceInt: String = "0",
    val totalPriceFractional: String = "00",
    val isCheckoutBtnEnabled: Boolean = false,
    val content: List<Any> = emptyList(),
    val cartState: CartState = CartState.EMPTY,
    val isTutorialCart: Boolean = false,
    val isReturnProductFlatEnabled: Boolean = false,
    val timerValue: Long = 0,
    val startText: String = "",
) {
    /**
     * Lists every property in declaration order, with "Model" as the prefix where a generated
     * toString would use the class name.
     */
    override fun toString(): String =
        "Model(isLoading=$isLoading, totalPriceInt=$totalPriceInt, totalPriceFractional=$totalPriceFractional" +
            ", isCheckoutBtnEnabled=$isCheckoutBtnEnabled, content=$content, cartState=$cartState" +
            ", isTutorialCart=$isTutorialCart, isReturnProductFlatEnabled=$isReturnProductFlatEnabled" +
            ", timerValue=$timerValue, startText=$startText)"

    enum class CartState {
        FILL, EMPTY
    }
}
