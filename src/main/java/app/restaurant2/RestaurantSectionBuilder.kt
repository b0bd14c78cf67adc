/*
 * Declares a chained builder that takes a router and arguments, then builds a RestaurantTag.
 */
package app.restaurant2

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs

interface RestaurantSectionBuilder {
    fun build(): RestaurantTag
    fun withRouter(router: ContainerRouter): RestaurantSectionBuilder
    fun withArgs(args: RalneVanArgs): RestaurantSectionBuilder
}
