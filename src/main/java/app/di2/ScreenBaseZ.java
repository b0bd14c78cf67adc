package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import productlist.ui.BinderProvider;
import productlist.ui.CatalogBinderBase;

/**
 * Component surface for the catalog screen, returned by its builder as CatalogBinderBase; the fragment reads its binder provider through BinderProvider.
 */
abstract public class ScreenBaseZ implements GeneratedComponent, BinderProvider, CatalogBinderBase {
}
