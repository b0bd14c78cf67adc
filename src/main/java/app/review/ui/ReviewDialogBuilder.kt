/*
 * Builder contract: supply dialog args through withArgs, then build the ScreenComponent.
 */
package app.review.ui

import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs

interface ReviewDialogBuilder {
    fun withArgs(args: InAppReviewDialogArgs): ReviewDialogBuilder
    fun build(): ScreenComponent
}
