package romeo;

/**
 * Tags the component surface app.di2.BaseRomeo; it declares nothing.
 */
public interface Marker {
}
