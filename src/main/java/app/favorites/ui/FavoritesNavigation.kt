package app.favorites.ui

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.favorites.FavoritesFragment

/**
 * Builds a Cicerone FragmentScreen whose lambda calls FavoritesFragment.create() each time it
 * runs.
 */
fun favoritesScreen() = FragmentScreen {
    FavoritesFragment.create()
}
