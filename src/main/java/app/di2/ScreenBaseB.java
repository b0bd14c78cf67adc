package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.delivery.Marker;
import app.delivery.Provider;

/**
 * Component surface for the order approve screen and its binder provider.
 */
abstract public class ScreenBaseB implements GeneratedComponent, Marker, Provider {
}
