package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import victor.Marker;
import victor.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseVictor implements GeneratedComponent, Marker, Provider {
}
