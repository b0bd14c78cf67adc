package app.state;

import ru.caldefen.presentation.screen.profile.ProfileFragment;

/**
 * The component Hilt_ProfileFragment casts to before injecting the fragment.
 */
public interface Store {
  void inject(ProfileFragment fragment);
}
