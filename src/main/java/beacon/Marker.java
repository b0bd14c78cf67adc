package beacon;

/**
 * Tags the component surface app.di2.BaseBeacon; it declares nothing.
 */
public interface Marker {
}
