/*
 * Chainable contract: setArgs returns the builder, then build produces a ShopsMarker.
 */
package app.shops

import ru.caldefen.domain.feature.shops.store.ShopsArgs

interface ShopsBuilder {
    fun setArgs(args: ShopsArgs): ShopsBuilder
    fun build(): ShopsMarker
}
