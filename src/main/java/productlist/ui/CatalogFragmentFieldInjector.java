/*
 * Injects the given CatalogViewState by writing it into the fragment's binderProvider field.
 */
package productlist.ui;

import ru.caldefen.presentation.screen.catalog.CatalogFragment;

public final class CatalogFragmentFieldInjector {

    public static void injectPresenter(CatalogFragment instance, CatalogViewState binderProvider) {
        instance.binderProvider = binderProvider;
    }
}
