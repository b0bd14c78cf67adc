package app.favorites.ui

import javax.inject.Provider

interface FavoritesScreenHost {
    /**
     * Returns a javax.inject Provider, so callers get the FavoritesBinder through get() instead of
     * directly.
     */
    fun getStateFlow(): Provider<FavoritesBinder>
}
