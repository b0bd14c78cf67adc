/*
 * Declares member injection of a TaldaDexFragment instance in a single call.
 */
package app.promo;

import ru.caldefen.presentation.screen.taldadex.TaldaDexFragment;

public interface TaldaDexFragmentMembersInjector {

	void injectMembers(TaldaDexFragment promoFragment);
}
