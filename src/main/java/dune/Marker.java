package dune;

/**
 * Tags the component surface app.di2.BaseDune; it declares nothing.
 */
public interface Marker {
}
