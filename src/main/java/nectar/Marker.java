package nectar;

/**
 * Tags the component surface app.di2.BaseNectar; it declares nothing.
 */
public interface Marker {
}
