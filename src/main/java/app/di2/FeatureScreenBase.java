package app.di2;

import feature.FeatureEntryPoint;
import feature.FeatureScreenComponent;
import injection.ComponentInjector;

/**
 * Combines the injector with the feature screen component and entry point.
 */
public abstract class FeatureScreenBase implements ComponentInjector, FeatureScreenComponent, FeatureEntryPoint {
}
