/*
 * Groups a product's id, quantity, measure, article and cart flag into one immutable value.
 */
package app.restaurant2

data class CleanupDialogArgs(
    val productId: String,
    val quantity: Double,
    val isShopCart: Boolean,
    val measure: String,
    val article: String
)
