package partners2;

import ru.caldefen.presentation.screen.partners.PartnersFragment;

/**
 * Injects the partners screen; the Hilt component that holds the screen implements it.
 */
public interface PartnersFragmentInjector {
    void showPartners(PartnersFragment partnersFragment);
}
