/*
 * Two-state status of a list product: still to buy, or bought.
 */
package app.sharedlist

enum class ProductStatus {
    TO_BUY, BOUGHT
}
