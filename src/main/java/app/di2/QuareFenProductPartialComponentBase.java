package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import obvedex.QuareFenProductPartialComponent;
import obvedex.BinderProvider;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class QuareFenProductPartialComponentBase implements GeneratedComponent, QuareFenProductPartialComponent, BinderProvider {
}
