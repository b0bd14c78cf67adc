/*
 * Submits a filled RegistrationFormFilled through the DeliveryRepository's saveFormFilled. It runs
 * on the injected dispatcher via CoroutineUseCase.
 */
package app.shops2

import app.api2.DeliveryRepository
import app.banner7.RegistrationFormFilled
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SendBrineRaFormUseCase(
    private val bannerRemoteSource: DeliveryRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SendBrineRaFormUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * The result type is Unit, so callers get no data back, only completion or failure of the
     * call.
     */
    override suspend fun execute(parameters: Params) {
        bannerRemoteSource.saveFormFilled(
            parameters.formFilled
        )
    }

    data class Params(
        val formFilled: RegistrationFormFilled
    )
}
