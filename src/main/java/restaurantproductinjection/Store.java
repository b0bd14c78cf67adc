package restaurantproductinjection;

import ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment;

/**
 * The component Hilt_TalbeVioDialogFragment casts to before injecting the fragment.
 */
public interface Store {
  void inject(TalbeVioDialogFragment fragment);
}
