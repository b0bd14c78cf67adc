/*
 * Chainable setup for a Component: withRouter and withPayload each return a Builder, build()
 * yields the Component, and the payload may be null.
 */
package app.dalritra.injection

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.ValteTixPayload

interface Builder {

    fun build(): Component

    fun withRouter(router: ContainerRouter): Builder
    fun withPayload(args: ValteTixPayload?): Builder
}
