package scanexcisestickerinjection;

import ru.caldefen.presentation.dialog.drataza.DrataZaDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of DrataZaDialogFragment casts its component to this to inject it.
 */
public interface DrataZaComponent {
    void injectDrataZa(DrataZaDialogFragment fragment);
}
