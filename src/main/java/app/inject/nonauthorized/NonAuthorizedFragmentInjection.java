/*
 * Writes the passed builder into the NonAuthorizedFragment's componentBuilder field, overwriting
 * any previous value, null included.
 */
package app.inject.nonauthorized;

import ru.caldefen.presentation.screen.nonauthorized.NonAuthorizedFragment;

public final class NonAuthorizedFragmentInjection {
  public static void injectDependency(NonAuthorizedFragment fragment,
      NonAuthorizedComponentBuilder componentBuilder) {
    fragment.componentBuilder = componentBuilder;
  }
}
