/*
 * Declares one method, injectMembers, which takes the CyveLorFragment an implementation acts on.
 */
package app.promotion.onboarding;

import ru.caldefen.presentation.screen.cyvelor.CyveLorFragment;

public interface CyveLorMembersInjector {

    void injectMembers(CyveLorFragment obj);
}
