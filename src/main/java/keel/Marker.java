package keel;

/**
 * Tags the component surface app.di2.KeelMarkerBase; it declares nothing.
 */
public interface Marker {
}
