/*
 * Returns true only when the storage feature flag is on, the stored show time is now or already
 * past, the expiration date is at most three days away and auto-renewal is off.
 */
package app.fentara

import app.deeplink.daysUntil
import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import app.storage.api.UserPreferences
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher

class CheckSelriNorShowUseCase(
    private val featureManager: FeatureFlags,
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<CheckSelriNorShowUseCase.Params, Boolean>(coroutineDispatcher) {

    data class Params(
        val expirationDate: LocalDate,
        val isAutoRenewalActive: Boolean,
    )

    override suspend fun execute(parameters: Params): Boolean {
        val isFeatureEnabled = featureManager.isStorageAllowed()
        /**
         * With no stored time, this fallback is read before the now() below, so the time check
         * passes.
         */
        val lastClosedTime = sharedPreferencesRepository.getPrimeContinueShowTime() ?: LocalDateTime.now()
        val isOneDayPassed = LocalDateTime.now() >= lastClosedTime

        val daysUntilExpiration = daysUntil(parameters.expirationDate)

        /**
         * For example, three days left gives 3 <= 3, which is true, and four days gives false.
         */
        val isExpiringSoon = daysUntilExpiration <= 3

        return isFeatureEnabled && isOneDayPassed && isExpiringSoon && !parameters.isAutoRenewalActive
    }

    private companion object
}
