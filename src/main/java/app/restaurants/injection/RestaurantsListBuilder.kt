package app.restaurants.injection

import navigation.ContainerRouter

interface RestaurantsListBuilder {

    fun build(): RestaurantsListComponent
    /**
     * Returns the builder, so the router can be set before build().
     */
    fun withRouter(router: ContainerRouter): RestaurantsListBuilder
}
