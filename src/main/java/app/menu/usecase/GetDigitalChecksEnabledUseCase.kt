package app.menu.usecase

import app.domain.base.CoroutineUseCase
import app.usecase2.GetLocalUserUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Whether the user kept on the device receives digital checks (false when nobody is signed in).
 */
class GetDigitalChecksEnabledUseCase(
    private val getLocalUserUseCase: GetLocalUserUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean = getLocalUserUseCase.execute(Unit).digitalChecks
}
