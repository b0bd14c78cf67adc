package gallefen;

import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of GalleFenDialogFragment casts its component to this to inject it.
 */
public interface GalleFenDialogFragment_GeneratedInjector {
    void inject(GalleFenDialogFragment fragment);
}
