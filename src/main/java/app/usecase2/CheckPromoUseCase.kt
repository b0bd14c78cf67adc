/*
 * Sends the promo code held in Params.taldaDex to the remote profile service for activation.
 * Nothing is returned and no local state changes.
 */
package app.usecase2

import app.api2.UserProfileService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckPromoUseCase(
    private val remoteSource: UserProfileService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CheckPromoUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        remoteSource.activatePromoCode(
            promo = parameters.taldaDex
        )
    }

    data class Params(
        val taldaDex: String
    )
}
