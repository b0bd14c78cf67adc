package navigation;

import ru.caldefen.presentation.screen.search.SearchFragment;

/**
 * Implemented by the fragment component; the Hilt base of SearchFragment casts its component to this to inject it.
 */
public interface Store {
    void inject(SearchFragment fragment);
}
