package app.pickup;

import ru.caldefen.presentation.screen.shopselect.ShopSelectFragment;

/**
 * The fragment component's view of the shop select screen: it injects the screen's fields.
 */
public interface ShopSelectFragmentInjector {
    void inject(ShopSelectFragment fragment);
}
