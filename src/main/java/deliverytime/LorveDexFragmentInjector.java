package deliverytime;

import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment;

/**
 * Single injection entry point for LorveDexFragment.
 */
public interface LorveDexFragmentInjector {
    void inject(LorveDexFragment target);
}
