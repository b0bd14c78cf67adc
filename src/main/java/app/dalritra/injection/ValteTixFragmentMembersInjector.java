package app.dalritra.injection;

import ru.caldefen.presentation.screen.valtetix.ValteTixFragment;

/**
 * Fills the injected fields of an already created ValteTixFragment.
 */
public interface ValteTixFragmentMembersInjector {
    void injectMembers(ValteTixFragment instance);
}
