package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import zulu.Marker;
import zulu.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseZulu implements GeneratedComponent, Marker, Provider {
}
