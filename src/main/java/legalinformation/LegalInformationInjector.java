package legalinformation;

import ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment;

/**
 * The component Hilt_LegalInformationFragment casts to before injecting the fragment.
 */
public interface LegalInformationInjector {
  void inject(LegalInformationFragment fragment);
}
