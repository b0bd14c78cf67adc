package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import romeo.Marker;
import romeo.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseRomeo implements GeneratedComponent, Marker, Provider {
}
