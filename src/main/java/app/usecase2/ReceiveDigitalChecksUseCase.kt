/*
 * Forwards a checkbox state from Params to the profile service's setReceiveMarketing call; the
 * dispatcher only goes to CoroutineUseCase, and execute returns nothing.
 */
package app.usecase2

import app.api2.UserProfileService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ReceiveDigitalChecksUseCase(private val remoteSource: UserProfileService,
                                  coroutineDispatcher: CoroutineDispatcher) :
    CoroutineUseCase<ReceiveDigitalChecksUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        remoteSource.setReceiveMarketing(parameters.isChecked)
    }

    data class Params(val isChecked: Boolean)

}
