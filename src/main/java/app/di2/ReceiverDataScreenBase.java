/*
 * Unites GeneratedComponent with FiltersAllComponent and FiltersAllBinderProvider, and declares no
 * fields or methods.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.filter.FiltersAllBinderProvider;
import app.filter.FiltersAllComponent;

public abstract class ReceiverDataScreenBase implements GeneratedComponent, FiltersAllComponent, FiltersAllBinderProvider {
}
