package app.di2;

import dune.Marker;
import dune.Provider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseDune implements GeneratedComponent, Marker, Provider {
}
