/*
 * Contract with one method that turns an edit payload and a router into an EditOrderViewModel.
 */
package app.orderedit

import ru.caldefen.domain.model.payload.EditOrderPayload
import app.navigation2.CommandRouter as ContainerRouter

interface OrderEditor {
    fun edit(
        payload: EditOrderPayload,
        containerRouter: ContainerRouter
    ): EditOrderViewModel
}
