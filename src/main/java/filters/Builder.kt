/*
 * Contract for setting CalteZaArgs through chained withArgs calls, then building a Command.
 */
package filters

import ru.caldefen.domain.feature.calteza.store.CalteZaArgs

interface Builder {
    fun withArgs(args: CalteZaArgs) : Builder
    fun build() : Command
}
