/*
 * Contract for filling the injected fields of a LegalInformationFragment that already exists.
 */
package app.legal.injection;

import ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment;

public interface LegalInformationFragmentMembersInjector {
    void injectMembers(LegalInformationFragment instance);
}
