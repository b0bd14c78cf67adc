package app.inject.mirinex;

import ru.caldefen.presentation.screen.specificpurchasesuccessretry.MiriNexSuccessRetryFragment;

/**
 * Fills the injectable members of a MiriNexSuccessRetryFragment that has already been
 * created.
 */
public interface MiriNexSuccessRetryFragmentMembersInjector {
  void inject(
      MiriNexSuccessRetryFragment miriNexSuccessRetryFragment);
}
