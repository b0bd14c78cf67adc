/*
 * Chained builder: withArgs takes FenleLinArgs and returns the builder, then build yields a
 * Component.
 */
package cart.ui

import ru.caldefen.domain.feature.lansaza.store.FenleLinArgs

interface FenleLinComponentBuilder {
    fun build(): Component

    fun withArgs(args: FenleLinArgs): FenleLinComponentBuilder
}
