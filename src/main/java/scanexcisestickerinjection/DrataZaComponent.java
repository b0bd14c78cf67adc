package scanexcisestickerinjection;

import ru.caldefen.presentation.dialog.drataza.DrataZaDialogFragment;

/**
 * The fragment component's view of the excise sticker dialog: it injects the dialog's fields.
 */
public interface DrataZaComponent {
    void injectDrataZa(DrataZaDialogFragment fragment);
}
