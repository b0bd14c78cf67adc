package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import xenon.Marker;
import xenon.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseXenon implements GeneratedComponent, Marker, Provider {
}
