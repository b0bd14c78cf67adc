package drift;

/**
 * Tags the component surface app.di2.BaseDrift; it declares nothing.
 */
public interface Marker {
}
