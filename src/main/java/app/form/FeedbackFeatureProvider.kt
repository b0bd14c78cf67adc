/*
 * Exposes a javax.inject Provider that supplies FeedbackBinder instances on request.
 */
package app.form

import javax.inject.Provider

interface FeedbackFeatureProvider {
    fun provideBuilder(): Provider<FeedbackBinder>
}
