package personaldatainjection;

import ru.caldefen.presentation.screen.personaldata.PersonalDataFragment;

/**
 * The component Hilt_PersonalDataFragment casts to before injecting the fragment.
 */
public interface ScreenComponent {
  void injectFragment(PersonalDataFragment fragment);
}
