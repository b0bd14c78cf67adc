package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import lagoon.Marker;
import lagoon.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseLagoon implements GeneratedComponent, Marker, Provider {
}
