package app.di2;

import amber.Marker;
import amber.Provider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseAmber implements GeneratedComponent, Marker, Provider {
}
