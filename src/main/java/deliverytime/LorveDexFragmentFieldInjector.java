/*
 * Gives the fragment its binder provider by assigning the binderProvider field directly.
 */
package deliverytime;

import javax.inject.Provider;
import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment;

public final class LorveDexFragmentFieldInjector {

    public static void injectPresenter(LorveDexFragment instance, Provider<LorveDexBinder> binderProvider) {
        instance.binderProvider = binderProvider;
    }
}
