package tracking;

/**
 * Tags the component surface app.di2.BaseXray; it declares nothing.
 */
public interface TrackingProvider {
}
