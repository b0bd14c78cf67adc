package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.filter.FiltersAllComponent;
import app.filter.FiltersAllBinderProvider;

/**
 * Component surface for the all-filters screen and its binder provider.
 */
abstract public class ScreenBaseH implements GeneratedComponent, FiltersAllComponent, FiltersAllBinderProvider {
}
