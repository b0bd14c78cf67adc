/*
 * Describes a feature with its support state and public name.
 */
package webviewcompat;

public interface FeatureSupport {
    boolean isSupported();

    String getPublicFeatureName();
}
