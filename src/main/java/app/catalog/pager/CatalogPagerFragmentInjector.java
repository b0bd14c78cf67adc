package app.catalog.pager;

import ru.caldefen.presentation.screen.catalog.pager.CatalogPagerFragment;

/**
 * Implemented by the fragment component; the Hilt base of CatalogPagerFragment casts its component to this to inject it.
 */
public interface CatalogPagerFragmentInjector {
    void injectCatalogPagerFragment(CatalogPagerFragment fragment);
}
