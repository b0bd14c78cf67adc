/*
 * Loads the update message, compares its version with the installed version read from preferences,
 * and may mark the message as skipped. When the installed version is current, the stored ignore
 * flag is reset to false, so that flag no longer suppresses a later prompt in the other branch.
 * Otherwise a stored ignore flag marks the message skipped. The loaded message object itself is
 * returned, possibly mutated.
 */
package appupdate

import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import app.update.UpdateMessage
import app.update.UpdateMessageLoader
import app.update.UpdateVersion

class CheckAppUpdateUseCase(
    private val updateManager: UpdateMessageLoader,
    private val sharedPreferencesRepository: UserPreferences,
    private val semiVersionBuilder: UpdateVersion.UpdateVersionBuilder,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, UpdateMessage>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): UpdateMessage {
        val updateMessage = updateManager.load()
        val appVersion = sharedPreferencesRepository.getAppVersion()
        logger.onSuccess("Current version $appVersion")
        val configVersion = updateMessage.getUpdateVersion()
        logger.onSuccess("Config version $configVersion")
        val currentVersion = semiVersionBuilder.withStringVersion(appVersion).build()
        // True when the config version compares less than or equal to the installed version.
        val isUpToDate = currentVersion.isLessOrEqual(configVersion)
        // A message that is already marked skipped bypasses both branches, so neither the ignore
        // flag nor the skip mark is touched.
        if (!updateMessage.isSkipUpdate()) {
            if (isUpToDate) {
                logger.onSuccess("App version $currentVersion is equal or higher, skip update")
                sharedPreferencesRepository.setIgnoreUpdate(false)
                updateMessage.markSkipUpdate()
            } else {
                // Reached when the config version is newer than the installed one; the user's
                // stored choice to ignore updates then decides whether to skip.
                val ignoreUpdate = sharedPreferencesRepository.getIgnoreUpdate()
                logger.onSuccess("Ignore update is = $ignoreUpdate")
                if (ignoreUpdate) {
                    logger.onSuccess("Skip update")
                    updateMessage.markSkipUpdate()
                }
            }
        }
        logger.onSuccess("Update message $updateMessage")
        return updateMessage
    }
}
