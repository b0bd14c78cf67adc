package xenon;

/**
 * Tags the component surface app.di2.BaseXenon; it declares nothing.
 */
public interface Marker {
}
