/*
 * Marker types for partial-update payloads; SelectionPayload means the checked state changed.
 */
package app.shop.list

sealed class ShopItemPayload {
    object SelectionPayload : ShopItemPayload()
}
