package filtersallinjector;

import ru.caldefen.presentation.screen.filtersall.FiltersAllFragment;

/**
 * Implemented by the fragment component; the Hilt base of FiltersAllFragment casts its component to this to inject it.
 */
public interface FiltersAllFragment_GeneratedInjector {
    void inject(FiltersAllFragment fragment);
}
