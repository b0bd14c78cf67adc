package app.di2;

import drift.Marker;
import drift.Provider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseDrift implements GeneratedComponent, Marker, Provider {
}
