package app.catalog.pager;

import ru.caldefen.presentation.screen.catalog.pager.CatalogPagerFragment;

/**
 * The component Hilt_CatalogPagerFragment casts to before injecting the fragment.
 */
public interface CatalogPagerFragmentInjector {
  void injectCatalogPagerFragment(CatalogPagerFragment fragment);
}
