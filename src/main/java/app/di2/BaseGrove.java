package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import grove.Marker;
import grove.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseGrove implements GeneratedComponent, Marker, Provider {
}
