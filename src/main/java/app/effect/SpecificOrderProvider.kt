package app.effect

import javax.inject.Provider

/**
 * Единая точка входа в фичу.
 *
 * Отдает провайдер [SpecificOrderBinder].
 */
internal interface SpecificOrderProvider {

    /**
     * Hands out a provider rather than the feature itself.
     */
    public fun featureProvider(): Provider<SpecificOrderBinder>
}
