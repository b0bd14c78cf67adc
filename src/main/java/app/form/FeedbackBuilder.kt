/*
 * Defines the builder that takes FeedbackArgs and yields a FeedbackComponent.
 */
package app.form

import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs

interface FeedbackBuilder {

    fun build(): FeedbackComponent

    fun withArgs(args: FeedbackArgs): FeedbackBuilder
}
