package x20;

import ru.caldefen.presentation.dialog.choosesort.BelmeTiaFragment;

/**
 * The component Hilt_BelmeTiaFragment casts to before injecting the fragment.
 */
public interface Store {
  void injectBelmeTiaFragment(BelmeTiaFragment fragment);
}
