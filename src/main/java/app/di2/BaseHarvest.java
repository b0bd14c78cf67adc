package app.di2;

import harvest.Marker;
import harvest.Provider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseHarvest implements GeneratedComponent, Marker, Provider {
}
