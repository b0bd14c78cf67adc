package filtersinjector;

import ru.caldefen.presentation.screen.filters.FiltersFragment;

/**
 * Implemented by the fragment component; the Hilt base of FiltersFragment casts its component to this to inject it.
 */
public interface FiltersFragment_GeneratedInjector {
    void inject(FiltersFragment fragment);
}
