/*
 * Decides whether the voice feature can be offered by reading the stored user setting first and
 * then two feature flag checks, stopping at the first negative answer.
 */
package app.nortetra

import app.domain.base.ResultUseCase
import app.sdk.bridge.FeatureFlags
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Проверяет, включён ли голосовой триггер в настройках,
 * а затем последовательно обе проверки featureManager.
 */
internal class CheckNorteTraAvailableUseCase(
    private val featureManager: FeatureFlags,
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        val isEnabled = sharedPreferencesRepository.isVoiceCommandEnabled()
        if (!isEnabled) {
            return false
        }

        // This line is reached only when the setting is on, so the flag calls run only for users
        // who enabled voice commands.
        val isProxyCapable = featureManager.isProxyDetected()
        if (isProxyCapable.not()) {
            return false
        }

        val isPhoneVerified = featureManager.isPhoneVerified()

        return isPhoneVerified
    }
}
