package lagoon;

/**
 * Tags the component surface app.di2.BaseLagoon; it declares nothing.
 */
public interface Marker {
}
