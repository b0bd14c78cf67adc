/*
 * Declares a single void inject method taking a NonAuthorizedFragment.
 */
package app.inject.nonauthorized;

import ru.caldefen.presentation.screen.nonauthorized.NonAuthorizedFragment;

public interface NonAuthorizedFragmentMembersInjector {
  void inject(NonAuthorizedFragment nonAuthorizedFragment);
}
