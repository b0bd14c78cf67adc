package keel;

/**
 * Tags the component surface app.di2.BaseKeel; it declares nothing.
 */
public interface Marker {
}
