package orderedit;

import ru.caldefen.presentation.screen.editorder.EditOrderFragment;

/**
 * Injects the members of EditOrderFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface ReadAllMessagesUseCase {
    void injectEditOrderFragment(EditOrderFragment fragment);
}
