package fjord;

/**
 * Tags the component surface app.di2.BaseFjord; it declares nothing.
 */
public interface Marker {
}
