/*
 * Builder contract for the product review screen: set the router and args through chained calls,
 * then build.
 */
package app.review.ui

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.review.store.ReviewProductArgs

interface ReviewProductBuilder {
    fun withRouter(router: ContainerRouter): ReviewProductBuilder
    fun withArgs(args: ReviewProductArgs): ReviewProductBuilder
    fun build(): ReviewProductScreen
}
