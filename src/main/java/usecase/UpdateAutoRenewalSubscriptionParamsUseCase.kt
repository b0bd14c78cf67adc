/*
 * Sends a subscription's new auto-renew setting to the profile service, running on the dispatcher
 * passed to ResultUseCase.
 */
package usecase

import app.api2.UserProfileService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAutoRenewalSubscriptionParamsUseCase(
    private val userRemoteSource: UserProfileService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<UpdateAutoRenewalSubscriptionParamsUseCase.Params, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameters: Params) {
        userRemoteSource.setSubscriptionAutoRenew(parameters.subscriptionId, parameters.isChecked)
    }

    /**
     * isChecked is passed as the auto-renew value for subscriptionId.
     */
    data class Params(val subscriptionId: String, val isChecked: Boolean)
}
