package app.menu.usecase

import app.domain.base.CoroutineUseCase
import app.usecase2.GetLocalUserUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Whether the menu offers digital checks: to a signed-in user (one kept on the device), who may turn
 * them on or off there, whatever the current choice.
 */
class GetDigitalChecksEnabledUseCase(
    private val getLocalUserUseCase: GetLocalUserUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean = getLocalUserUseCase.execute(Unit).phone.isNotEmpty()
}
