package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import zinc.Marker;
import zinc.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseZinc implements GeneratedComponent, Marker, Provider {
}
