package imagepopupinjection;

import ru.caldefen.presentation.screen.ads.image.ImagePopupDialogFragment;

/**
 * Implemented by the Hilt component that injects the image popup dialog.
 */
public interface ImagePopupDialogFragmentInjector {
  void injectImagePopupDialogFragment(ImagePopupDialogFragment fragment);
}
