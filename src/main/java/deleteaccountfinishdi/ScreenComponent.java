package deleteaccountfinishdi;

import ru.caldefen.presentation.screen.ixnovik.IxnoVikFragment;

/**
 * Implemented by the fragment component; the Hilt base of IxnoVikFragment casts its component to this to inject it.
 */
public interface ScreenComponent {
    void injectIxnoVikFragment(IxnoVikFragment fragment);
}
