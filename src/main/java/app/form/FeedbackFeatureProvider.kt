package app.form

import di.Provider

/**
 * Hands out a Provider rather than the feature itself.
 */
interface FeedbackFeatureProvider {
    fun provideBuilder(): Provider<FeedbackFeature>
}
