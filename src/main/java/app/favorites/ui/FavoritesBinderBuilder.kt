/*
 * Contract for building the favorites item, with a chainable way to supply a container router.
 */
package app.favorites.ui

import app.navigation2.CommandRouter as ContainerRouter

interface FavoritesBinderBuilder {

    fun build(): FavoritesItem

    fun withRouter(router: ContainerRouter): FavoritesBinderBuilder
}
