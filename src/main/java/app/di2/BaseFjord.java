package app.di2;

import fjord.Marker;
import fjord.Provider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseFjord implements GeneratedComponent, Marker, Provider {
}
