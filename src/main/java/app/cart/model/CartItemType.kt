/*
 * Tags the kinds of cart entry, each with a fixed integer code in value.
 */
package app.cart.model

enum class CartItemType(val value: Int){
    TITLE(10),
    PRODUCT(11)
}
