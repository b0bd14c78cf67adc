package app.caldefen.viewmodel

import c1.ContainerRouter
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload

interface CaldeFenDeepLinkFactory {

    /**
     * Despite its name, this returns a view model, not a screen.
     */
    fun createScreen(
        defaultProductListTitle: String,
        containerRouter: ContainerRouter,
        deepLinkPayload: CaldeFenDeepLinkPayload?
    ): CaldeFenViewModel

}
