/*
 * A synchronous use case that takes no input and resets the given ElveTroClient through clear.
 */
package elvetro

import app.domain.base.SyncUseCase

class ClearGuardUseCase(
    private val elveTroClient: ElveTroClient
) : SyncUseCase<Unit, Unit>() {

    override fun run(parameters: Unit) {
        elveTroClient.clear()
    }
}
