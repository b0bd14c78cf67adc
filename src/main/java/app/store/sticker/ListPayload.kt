/*
 * Marks a row update where only the sticker's tooltip flag changed.
 */
package app.store.sticker

sealed class ListPayload {
    object ImageChanged : ListPayload()
}
