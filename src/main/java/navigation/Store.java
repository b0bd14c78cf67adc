package navigation;

import ru.caldefen.presentation.screen.search.SearchFragment;

/**
 * The component Hilt_SearchFragment casts to before injecting the fragment.
 */
public interface Store {
  void inject(SearchFragment fragment);
}
