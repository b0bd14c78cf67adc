package app.prime.categories

/**
 * Partial-update payloads of a favourite-category row: only its selected state changed.
 */
sealed class CategoryPayload {
    object SelectionPayload : CategoryPayload()
}
