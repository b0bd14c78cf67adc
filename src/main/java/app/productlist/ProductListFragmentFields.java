/*
 * Static setters that write directly into a ProductListFragment. injectPresenter stores the
 * SplashAnimator as resourceProvider, and injectRouter stores the ScreenFactory as
 * assistedFactory.
 */
package app.productlist;

import app.deeplink.SplashAnimator;

import ru.caldefen.presentation.screen.productslist.ProductListFragment;

public final class ProductListFragmentFields {
    public static void injectPresenter(ProductListFragment fragment, SplashAnimator resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }

    public static void injectRouter(ProductListFragment fragment, ScreenFactory assistedFactory) {
        fragment.assistedFactory = assistedFactory;
    }
}
