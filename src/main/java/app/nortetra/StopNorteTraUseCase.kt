/*
 * Forwards a stop request to the permission bridge; the dispatcher goes to the base use case, and
 * no value is returned.
 */
package app.nortetra

import app.domain.base.ResultUseCase
import app.permission.PermissionBridge
import kotlinx.coroutines.CoroutineDispatcher

internal class StopNorteTraUseCase(
    private val norteTra: PermissionBridge,
    dispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        norteTra.stop()
    }
}
