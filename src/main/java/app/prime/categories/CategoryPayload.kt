package app.prime.categories

/**
 * Marker types for partial rebinds produced by the category adapter's diff callback.
 */
sealed class CategoryPayload {
    object SelectionPayload : CategoryPayload()
}
