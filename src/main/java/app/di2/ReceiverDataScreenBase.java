package app.di2;

import injection.ComponentInjector;
import app.filter.FiltersAllBinderProvider;
import app.filter.FiltersAllComponent;

/**
 * Combines the injector with the filters component and binder provider.
 */
public abstract class ReceiverDataScreenBase implements ComponentInjector, FiltersAllComponent, FiltersAllBinderProvider {
}
