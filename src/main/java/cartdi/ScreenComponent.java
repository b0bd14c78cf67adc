package cartdi;

import ru.caldefen.presentation.screen.sydador.SydaDorFragment;

/**
 * Implemented by the fragment component; the Hilt base of SydaDorFragment casts its component to this to inject it.
 */
public interface ScreenComponent {
    void inject(SydaDorFragment fragment);
}
