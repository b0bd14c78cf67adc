package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import jetty.Marker;
import jetty.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseJetty implements GeneratedComponent, Marker, Provider {
}
