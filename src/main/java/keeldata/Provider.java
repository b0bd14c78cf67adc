package keeldata;

/**
 * Tags the component surface app.di2.KeelMarkerBase; it declares nothing.
 */
public interface Provider {
}
