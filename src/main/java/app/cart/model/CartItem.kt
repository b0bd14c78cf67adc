/*
 * Sealed marker interface, so a when over its implementations can be exhaustive.
 */
package app.cart.model

sealed interface CartItem
