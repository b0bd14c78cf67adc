/*
 * Declares the single method that injects a CatalogFragment.
 */
package productlist.ui;

import ru.caldefen.presentation.screen.catalog.CatalogFragment;

public interface CatalogFragmentInjector {
    void inject(CatalogFragment target);
}
