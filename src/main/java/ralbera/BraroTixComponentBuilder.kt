/*
 * Assembles the screen's component from a router and screen arguments; each setter returns the
 * builder, so calls chain before build.
 */
package ralbera

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs

interface BraroTixComponentBuilder {

    fun router(router: ContainerRouter): BraroTixComponentBuilder

    fun args(args: BraroTixArgs): BraroTixComponentBuilder

    fun build(): BraroTixComponent
}
