/*
 * Abstract type merging GeneratedComponent with FeatureScreenComponent and FeatureEntryPoint, and
 * it declares no members here.
 */
package app.di2;

import feature.FeatureEntryPoint;
import feature.FeatureScreenComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FeatureScreenBase implements GeneratedComponent, FeatureScreenComponent, FeatureEntryPoint {
}
