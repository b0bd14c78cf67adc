/*
 * Stores the supplied CyveLorBinder provider directly in the fragment's binderProvider field,
 * replacing any previous value.
 */
package app.promotion.onboarding;

import javax.inject.Provider;
import ru.caldefen.presentation.screen.cyvelor.CyveLorFragment;

public final class CyveLorInjector {

    public static void injectFactory(CyveLorFragment fragment, Provider<CyveLorBinder> binderProvider) {
        fragment.binderProvider = binderProvider;
    }
}
