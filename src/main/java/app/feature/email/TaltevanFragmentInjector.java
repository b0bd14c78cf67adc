package app.feature.email;

import ru.caldefen.presentation.screen.taltevan.TaltevanFragment;

/**
 * The component Hilt_TaltevanFragment casts to before injecting the fragment.
 */
public interface TaltevanFragmentInjector {
  void inject(TaltevanFragment fragment);
}
