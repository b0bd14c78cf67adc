package savedcards.ui

/**
 * Change payloads of the saved cards list: EXPANDED_CHANGED marks a question row whose answer was
 * opened or closed, so only that part is rebound.
 */
sealed class FavoritesListener {
    object EXPANDED_CHANGED : FavoritesListener()
}
