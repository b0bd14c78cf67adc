package onboardingdi;

import ru.caldefen.presentation.screen.dorviria.DorviRiaFragment;

/**
 * Implemented by the fragment component; the Hilt base of DorviRiaFragment casts its component to this to inject it.
 */
public interface ScreenComponent {
    void inject(DorviRiaFragment fragment);
}
