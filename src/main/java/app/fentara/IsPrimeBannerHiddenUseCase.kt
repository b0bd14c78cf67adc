/*
 * Returns the stored preference that says whether the banner is hidden, adding no logic of its
 * own; the dispatcher only goes to the base class.
 */
package app.fentara

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

class IsPrimeBannerHiddenUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean =
        sharedPreferencesRepository.isPrimeBannerHidden()
}
