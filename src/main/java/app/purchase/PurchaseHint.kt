/*
 * Closed set of three hint kinds, none carrying any data.
 */
package app.purchase

sealed class PurchaseHint {
    object HintNone : PurchaseHint()
    object HintWarning : PurchaseHint()
    object HintInfo : PurchaseHint()
}
