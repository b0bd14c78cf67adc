/*
 * Decides whether a banner tied to an update version applies by comparing the caller's version
 * with the installed version. The installed version is a string read from preferences and built
 * into an UpdateVersion. Both values are logged first.
 */
package appupdate

import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import app.update.UpdateVersion

class BannerUpdateCheckUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    private val semiVersionBuilder: UpdateVersion.UpdateVersionBuilder,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<BannerUpdateCheckUseCase.Params, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Boolean {
        // The stored string goes to the builder unchanged, so the builder decides how an empty or
        // malformed version parses.
        val appVersion = sharedPreferencesRepository.getAppVersion()
        logger.onSuccess("Current version $appVersion")
        val updateVersion = parameters.updateVersion
        logger.onSuccess("Banner update version $updateVersion")
        // True only when the installed version is strictly less than the banner version; equal
        // versions give false.
        return updateVersion.isLessThan(semiVersionBuilder.withStringVersion(appVersion).build())
    }

    data class Params(val updateVersion: UpdateVersion)
}
