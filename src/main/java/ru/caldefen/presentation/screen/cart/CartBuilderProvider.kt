package ru.caldefen.presentation.screen.cart

import td.iobyxmoadg_2

/**
 * Exposes a provider for cart binders to dependency wiring.
 */
interface CartBuilderProvider {
    val builderProvider: iobyxmoadg_2<CartBinder>
}
