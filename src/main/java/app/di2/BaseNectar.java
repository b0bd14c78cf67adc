package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import nectar.Marker;
import nectar.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseNectar implements GeneratedComponent, Marker, Provider {
}
