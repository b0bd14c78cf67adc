package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import productlist.ui.BinderProvider;

/**
 * Component surface for the catalog screen; the fragment reads its binder provider through BinderProvider.
 */
abstract public class ScreenBaseZ implements GeneratedComponent, BinderProvider {
}
