/*
 * Stores the given component builder straight into the fragment's componentBuilder field,
 * replacing any earlier value without checks.
 */
package app.inject.mirinex;

import ru.caldefen.presentation.screen.specificpurchasesuccessretry.MiriNexSuccessRetryFragment;

public final class MiriNexSuccessRetryFragmentInjection {
  public static void injectDependency(MiriNexSuccessRetryFragment fragment,
      MiriNexSuccessRetryComponentBuilder componentBuilder) {
    fragment.componentBuilder = componentBuilder;
  }
}
