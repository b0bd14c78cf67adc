package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import tracking.TrackingMarker;
import tracking.TrackingProvider;

/**
 * Component surface for tracking; contributes nothing beyond its interfaces.
 */
abstract public class BaseXray implements GeneratedComponent, TrackingMarker, TrackingProvider {
}
