/*
 * Injects a fragment by storing the given TaldaDexBinder provider in its binderProvider field.
 */
package app.promo;

import javax.inject.Provider;

import ru.caldefen.presentation.screen.taldadex.TaldaDexFragment;

public final class TaldaDexFragmentInjector {

	public static void injectViewModelFactory(TaldaDexFragment fragment, Provider<TaldaDexBinder> binderProvider) {
		fragment.binderProvider = binderProvider;
	}

}
