package shops;

import ru.caldefen.presentation.screen.shops.ShopsFragment;

/**
 * Implemented by the generated component; injects the members of ShopsFragment.
 */
public interface Store {
    void inject(ShopsFragment fragment);
}
