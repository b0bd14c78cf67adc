package favorites;

import app.favorites.ui.FavoritesBinderBuilder;
import ru.caldefen.presentation.screen.favorites.FavoritesFragment;

/**
 * Sets the injected fields of FavoritesFragment, one static setter per field.
 */
public final class FavoritesFragmentInjector {
  private FavoritesFragmentInjector() {
  }

  public static void injectPresenterFactory(FavoritesFragment instance, FavoritesBinderBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
