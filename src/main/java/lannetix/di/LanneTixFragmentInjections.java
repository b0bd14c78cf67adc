package lannetix.di;

import ru.caldefen.presentation.screen.prime.lannetix.LanneTixFragment;

/**
 * Writes the presenter straight into LanneTixFragment's field.
 */
public final class LanneTixFragmentInjections {
    /**
     * Overwrites any presenter that was already set on the fragment.
     */
    public static void injectPresenter(LanneTixFragment fragment, RaffleStateBuilder presenter) {
        fragment.componentBuilder = presenter;
    }
}
