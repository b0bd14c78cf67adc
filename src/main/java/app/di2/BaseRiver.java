package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import payment3.Payment3Marker;
import payment3.Payment3Provider;

/**
 * Component surface for payments; contributes nothing beyond its interfaces.
 */
abstract public class BaseRiver implements GeneratedComponent, Payment3Marker, Payment3Provider {
}
