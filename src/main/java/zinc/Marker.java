package zinc;

/**
 * Tags the component surface app.di2.BaseZinc; it declares nothing.
 */
public interface Marker {
}
