package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import beacon.Marker;
import beacon.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseBeacon implements GeneratedComponent, Marker, Provider {
}
