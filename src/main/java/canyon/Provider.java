package canyon;

/**
 * Tags the component surface app.di2.CanyonMarkerBase; it declares nothing.
 */
public interface Provider {
}
