/*
 * Declares one method, inject, which receives the ProductListFragment to fill in.
 */
package app.productlist;

import ru.caldefen.presentation.screen.productslist.ProductListFragment;

public interface ProductListFragmentInjector {
    void inject(ProductListFragment fragment);
}
