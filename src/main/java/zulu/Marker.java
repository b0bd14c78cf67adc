package zulu;

/**
 * Tags the component surface app.di2.BaseZulu; it declares nothing.
 */
public interface Marker {
}
