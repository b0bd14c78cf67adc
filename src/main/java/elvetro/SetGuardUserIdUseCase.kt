/*
 * A synchronous use case that passes the id in Params to ElveTroClient.setUserId, which ignores
 * null, empty or unchanged ids.
 */
package elvetro

import app.domain.base.SyncUseCase

class SetGuardUserIdUseCase(
    private val elveTroClient: ElveTroClient
) : SyncUseCase<SetGuardUserIdUseCase.Params, Unit>() {

    override fun run(parameters: Params) {
        elveTroClient.setUserId(userId = parameters.userId)
    }

    data class Params(val userId: String?)
}
