/*
 * Builds a start action from the stored user id, device id, access token and session id, then
 * sends it to the voice assistant controller. All four values are read before anything is checked.
 * If isValidInput accepts them, the controller gets the action. Otherwise
 * VoiceAssistantStartException is thrown and nothing is sent.
 */
package app.voiceassistant6

import app.api2.DeviceIdProvider
import app.api2.SessionStorage
import app.api2.UserService
import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences
import app.voiceassistant.VoiceAssistantController
import app.voiceassistant8.VoiceAssistantAction
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantStartException

class StartVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    private val buildConfigSource: SessionStorage,
    private val sharedPreferencesRepository: UserPreferences,
    private val userLocalSource: UserService,
    private val deviceLocalSource: DeviceIdProvider,
    dispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Unit>(dispatcher) {

    private fun getDeviceId(): String = deviceLocalSource.getDeviceId()

    /**
     * A null xmlId becomes an empty string, so a user without one fails isValidInput instead of
     * being sent as null.
     */
    private suspend fun getUserId(): String = userLocalSource.getUser().xmlId.orEmpty()

    override suspend fun execute(parameters: Unit) {
        val userId = getUserId()
        val deviceId = getDeviceId()
        val accessToken = sharedPreferencesRepository.token
        // The value sent as versionApp is the session id from SessionStorage; an empty one
        // blocks the start.
        val versionApp = buildConfigSource.getSessionId().orEmpty()
        if (isValidInput(userId, accessToken, versionApp)) {
            // isValidInput has already shown accessToken to be non-empty, so requireNotNull only
            // narrows the type here. The device id is placed in the ip field.
            val voiceAssistantAction = VoiceAssistantAction.StartVoiceAssistantAction(
                userId = userId,
                accessToken = requireNotNull(accessToken),
                versionApp = versionApp,
                ip = deviceId,
            )
            voiceAssistant.sendAction(voiceAssistantAction)
        } else {
            // This message reports only whether an access token is present, never its value.
            val errorMessage = "Incorrect data: $userId, " +
                "${if (accessToken.isNullOrEmpty()) "no token" else "token present"}, $versionApp"
            throw VoiceAssistantStartException(errorMessage)
        }
    }

    /**
     * The device id is not checked. For example, userId "42", token "abc" and session "" give
     * false because of the session alone.
     */
    private fun isValidInput(
        userId: String,
        accessToken: String?,
        versionApp: String,
    ): Boolean = userId.isNotEmpty() &&
            !accessToken.isNullOrEmpty() &&
            versionApp.isNotEmpty()
}
