package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import whiskey.Marker;
import whiskey.Provider;

/**
 * Component surface joining this package's Marker and Provider; it declares nothing.
 */
abstract public class BaseWhiskey implements GeneratedComponent, Marker, Provider {
}
