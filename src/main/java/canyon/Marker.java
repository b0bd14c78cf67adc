package canyon;

/**
 * Tags the component surface app.di2.BaseCanyon; it declares nothing.
 */
public interface Marker {
}
