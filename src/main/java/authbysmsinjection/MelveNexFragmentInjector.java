package authbysmsinjection;

import ru.caldefen.presentation.screen.auth.melvenex.MelveNexFragment;

/**
 * Injects the SMS-code screen; the Hilt component that holds the fragment implements it.
 */
public interface MelveNexFragmentInjector {
    void injectMelveNexFragment(MelveNexFragment fragment);
}
