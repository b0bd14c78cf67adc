package favoritesui;

import ru.caldefen.presentation.screen.favorites.FavoritesFragment;

/**
 * The component Hilt_FavoritesFragment casts to before injecting the fragment.
 */
public interface FavoritesComponent {
  void injectFavoritesFragment(FavoritesFragment fragment);
}
