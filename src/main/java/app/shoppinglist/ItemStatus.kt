/*
 * Two states a list item can be in: to buy or bought.
 */
package app.shoppinglist

enum class ItemStatus {
    TO_BUY,
    BOUGHT
}
