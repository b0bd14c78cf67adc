/*
 * Declares the cart component type that CartBuilder.build returns; it has no members.
 */
package ru.caldefen.presentation.screen.cart

interface CartComponent {
}
