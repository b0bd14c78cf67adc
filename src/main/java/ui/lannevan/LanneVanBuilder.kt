/*
 * A chainable contract where withArgs returns the builder and build yields a LanneVanMarker.
 */
package ui.lannevan

import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs

interface LanneVanBuilder {

    fun withArgs(args: LanneVanArgs): LanneVanBuilder

    fun build(): LanneVanMarker
}
