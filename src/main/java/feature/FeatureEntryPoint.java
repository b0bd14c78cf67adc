package feature;

/**
 * Tags the component surface app.di2.FeatureScreenBase; it declares nothing.
 */
public interface FeatureEntryPoint {
}
