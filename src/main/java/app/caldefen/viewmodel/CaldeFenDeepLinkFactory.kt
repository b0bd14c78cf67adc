/*
 * Declares one factory operation that builds a CaldeFenViewModel from a default product list
 * title, the container's command router and an optional deep-link payload.
 */
package app.caldefen.viewmodel

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload

interface CaldeFenDeepLinkFactory {

    fun createScreen(
        defaultProductListTitle: String,
        containerRouter: ContainerRouter,
        deepLinkPayload: CaldeFenDeepLinkPayload?
    ): CaldeFenViewModel

}
