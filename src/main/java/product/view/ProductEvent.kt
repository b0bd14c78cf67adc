package product.view

/**
 * What the user does on the restaurant product screen.
 */
sealed class ProductEvent {
    object Close : ProductEvent()
    object BuyClick : ProductEvent()
    object Decrease : ProductEvent()
    object Increase : ProductEvent()
    data class CountChanged(val amount: Double) : ProductEvent()
}
