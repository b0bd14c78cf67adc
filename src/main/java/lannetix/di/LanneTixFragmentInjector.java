package lannetix.di;

import ru.caldefen.presentation.screen.prime.lannetix.LanneTixFragment;

/**
 * Members-injection entry point for LanneTixFragment.
 */
public interface LanneTixFragmentInjector {
    void inject(LanneTixFragment fragment);
}
