/*
 * Decides whether category selection should be shown. It requires three things together: the
 * feature flag's isStorageAllowed, a stored shown time that is not in the future, and the caller's
 * isNeedSelectCategories.
 */
package app.fentara

import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import app.storage.api.UserPreferences
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher

class CheckPrimeSelectCategoriesShowUseCase(
    private val featureManager: FeatureFlags,
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<CheckPrimeSelectCategoriesShowUseCase.Params, Boolean>(coroutineDispatcher) {

    data class Params(val isNeedSelectCategories: Boolean)

    override suspend fun execute(parameters: Params): Boolean {
        var result: Boolean

        val isFeatureEnabled = featureManager.isStorageAllowed()

        // Without a stored time the current moment is used, so the check passes
        val time = sharedPreferencesRepository.getSelectCategoriesShownTime() ?: LocalDateTime.now()

        /**
         * now() is read again after the fallback, so a missing time always counts as passed. A
         * stored time of tomorrow gives false, and one from yesterday gives true.
         */
        val isTimePassed = LocalDateTime.now() >= time

        result = isFeatureEnabled && isTimePassed && parameters.isNeedSelectCategories

        return result
    }
}
