package jetty;

/**
 * Tags the component surface app.di2.BaseJetty; it declares nothing.
 */
public interface Marker {
}
