/*
 * Builder for the list component; withRouter returns the builder, so calls chain before build.
 */
package app.restaurants.injection

import app.navigation2.CommandRouter as ContainerRouter

interface RestaurantsListBuilder {

    fun build(): RestaurantsListComponent
    fun withRouter(router: ContainerRouter): RestaurantsListBuilder
}
