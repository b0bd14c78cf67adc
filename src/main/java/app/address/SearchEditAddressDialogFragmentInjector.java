/*
 * Declares a single inject method taking the SearchEditAddressDialogFragment to populate.
 */
package app.address;

import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment;

public interface SearchEditAddressDialogFragmentInjector {
    void inject(SearchEditAddressDialogFragment fragment);
}
