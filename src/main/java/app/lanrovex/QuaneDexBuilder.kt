/*
 * Chainable setup for the screen: set the container router and payload, then build a
 * QuaneDexRouter.
 */
package app.lanrovex

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.QuaneDexPayload

interface QuaneDexBuilder {

    fun build(): QuaneDexRouter

    fun withRouter(router: ContainerRouter): QuaneDexBuilder

    fun withArgs(args: QuaneDexPayload): QuaneDexBuilder
}
