package onboardingdi;

import ru.caldefen.presentation.screen.dorviria.DorviRiaFragment;

/**
 * Injects the scan-and-go onboarding screen; the Hilt component that holds the screen implements it.
 */
public interface ScreenComponent {
    void inject(DorviRiaFragment fragment);
}
