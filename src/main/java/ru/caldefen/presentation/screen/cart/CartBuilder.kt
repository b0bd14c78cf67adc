/*
 * Builds the cart component after a container router is supplied.
 */
package ru.caldefen.presentation.screen.cart

import app.navigation2.CommandRouter as ContainerRouter

interface CartBuilder {
    fun setRouter(router: ContainerRouter): CartBuilder
    fun build(): CartComponent
}
