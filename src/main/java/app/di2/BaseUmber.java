package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import umber.Marker;
import umber.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseUmber implements GeneratedComponent, Marker, Provider {
}
