package app.favorites.ui

import app.error2.ErrorInfo

/**
 * Outcomes kept apart from FavoritesState; ShowError carries an ErrorInfo, while ShowMessage,
 * ShowLimitAddedMessage and ShowRequestError carry only a String.
 */
sealed class FavoritesEffect {
    object ShowEmpty : FavoritesEffect()
    data class ShowLimitAddedMessage(val message: String) : FavoritesEffect()
    data class ShowMessage(val errorText: String) : FavoritesEffect()
    data class ShowError(val error: ErrorInfo) : FavoritesEffect()
    object ShowRetry : FavoritesEffect()
    data class ShowRequestError(val errorMessage: String) : FavoritesEffect()
}
