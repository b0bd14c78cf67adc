package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import november.Marker;
import november.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseNovember implements GeneratedComponent, Marker, Provider {
}
