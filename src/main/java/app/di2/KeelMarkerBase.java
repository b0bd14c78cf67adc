/*
 * Abstract Hilt component type joining the keel Marker and keeldata Provider.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import keeldata.Provider;
import keel.Marker;

abstract public class KeelMarkerBase implements GeneratedComponent, Marker, Provider {
}
