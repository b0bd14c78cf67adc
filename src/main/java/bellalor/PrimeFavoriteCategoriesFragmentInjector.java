package bellalor;

import ru.caldefen.presentation.screen.prime.favoritecategories.PrimeFavoriteCategoriesFragment;

/**
 * The component Hilt_PrimeFavoriteCategoriesFragment casts to before injecting the fragment.
 */
public interface PrimeFavoriteCategoriesFragmentInjector {
  void inject(PrimeFavoriteCategoriesFragment fragment);
}
