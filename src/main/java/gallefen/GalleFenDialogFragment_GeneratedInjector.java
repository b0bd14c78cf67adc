package gallefen;

import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment;

/**
 * The component Hilt_GalleFenDialogFragment casts to before injecting the fragment.
 */
public interface GalleFenDialogFragment_GeneratedInjector {
  void inject(GalleFenDialogFragment fragment);
}
