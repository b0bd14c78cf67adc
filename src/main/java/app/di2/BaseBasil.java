package app.di2;

import basil.Marker;
import basil.Provider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseBasil implements GeneratedComponent, Marker, Provider {
}
