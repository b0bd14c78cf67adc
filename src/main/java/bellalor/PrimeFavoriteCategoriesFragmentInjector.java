package bellalor;

import ru.caldefen.presentation.screen.prime.favoritecategories.PrimeFavoriteCategoriesFragment;

/**
 * Implemented by the fragment component; the Hilt base of PrimeFavoriteCategoriesFragment casts its component to this to inject it.
 */
public interface PrimeFavoriteCategoriesFragmentInjector {
    void inject(PrimeFavoriteCategoriesFragment fragment);
}
