/*
 * Writes a SearchEditAddressBinderBuilder straight into a SearchEditAddressDialogFragment's
 * componentBuilder field, replacing any earlier value.
 */
package app.address;

import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment;

public final class SearchEditAddressDialogFragmentInjections {
    public static void injectPresenter(SearchEditAddressDialogFragment fragment, SearchEditAddressBinderBuilder presenter) {
        fragment.componentBuilder = presenter;
    }
}
