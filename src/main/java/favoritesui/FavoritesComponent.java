package favoritesui;

import ru.caldefen.presentation.screen.favorites.FavoritesFragment;

/**
 * Implemented by the fragment component; the Hilt base of FavoritesFragment casts its component to this to inject it.
 */
public interface FavoritesComponent {
    void injectFavoritesFragment(FavoritesFragment fragment);
}
