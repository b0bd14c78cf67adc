package filtersallinjector;

import ru.caldefen.presentation.screen.filtersall.FiltersAllFragment;

/**
 * The component Hilt_FiltersAllFragment casts to before injecting the fragment.
 */
public interface FiltersAllFragment_GeneratedInjector {
  void inject(FiltersAllFragment fragment);
}
