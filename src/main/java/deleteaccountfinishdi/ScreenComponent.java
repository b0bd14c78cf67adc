package deleteaccountfinishdi;

import ru.caldefen.presentation.screen.ixnovik.IxnoVikFragment;

/**
 * The component Hilt_IxnoVikFragment casts to before injecting the fragment.
 */
public interface ScreenComponent {
  void injectIxnoVikFragment(IxnoVikFragment fragment);
}
