package careerscreen;

import ru.caldefen.presentation.screen.career.CareerFragment;

/**
 * Injects the career screen; the Hilt component that holds the screen implements it.
 */
public interface CareerComponent {
    void inject(CareerFragment fragment);
}
