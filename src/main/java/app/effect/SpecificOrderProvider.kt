package app.effect

import di.Provider

/**
 * Единая точка входа в фичу.
 *
 * Отдает провайдер [SpecificOrderFeature].
 */
public interface SpecificOrderProvider {

    /**
     * Hands out a provider rather than the feature itself.
     */
    public fun featureProvider(): Provider<SpecificOrderFeature>
}
