package app.editaddress;

import ru.caldefen.presentation.screen.editaddress.EditAddressFragment;

/**
 * The fragment component's view of the address editor: it injects the screen's fields.
 */
public interface EditAddressFragmentInjector {
    void inject(EditAddressFragment fragment);
}
