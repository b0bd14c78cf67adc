/*
 * Abstract Hilt component type joining the canyon Marker and Provider interfaces.
 */
package app.di2;

import canyon.Marker;
import canyon.Provider;
import dagger.hilt.internal.GeneratedComponent;

abstract public class CanyonMarkerBase implements GeneratedComponent, Marker, Provider {
}
