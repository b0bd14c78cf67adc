package app.actions

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.presentation.screen.brinera.BrineRaViewModel

/**
 * Builds a BrineRaViewModel bound to one payload and the router of its container.
 */
interface BrineRaViewModelFactory {
    fun createViewModel(
        payload: BrineRaPayload,
        containerRouter: ContainerRouter
    ): BrineRaViewModel
}
