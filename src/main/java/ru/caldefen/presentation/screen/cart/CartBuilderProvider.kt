/*
 * Exposes a javax.inject Provider that supplies CartBinder instances on demand.
 */
package ru.caldefen.presentation.screen.cart

import javax.inject.Provider

interface CartBuilderProvider {
    val builderProvider: Provider<CartBinder>
}
