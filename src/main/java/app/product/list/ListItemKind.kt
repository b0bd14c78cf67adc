/*
 * Sealed set of list entry kinds: a product row and a divider.
 */
package app.product.list

sealed class ListItemKind {
    object Product2 : ListItemKind()
    object Divider : ListItemKind()
}
