/*
 * Connects the voice assistant for a user. It throws FeatureDisabledException unless
 * featureManager.isProxyDetected() returns true. It then resolves an id from the xmlId of the
 * passed user, or of the stored user when none is passed. Finally it initializes the controller
 * with the stored token and that id. The flag check runs first, so a failed check throws before
 * any user lookup.
 */
package app.voiceassistant6

import app.api2.SessionStorage
import app.api2.UserService
import app.domain.base.ResultUseCase
import errors.FeatureDisabledException
import app.sdk.bridge.FeatureFlags
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantInitException
import ru.caldefen.domain.model.user.User
import voiceassistant.VoiceAssistantCredential
import voiceassistant.VoiceAssistantUser

class ConnectVoiceAssistantUseCase(private val voiceAssistant: VoiceAssistantController,
                                   private val buildConfigSource: SessionStorage,
                                   private val userLocalSource: UserService,
                                   private val featureManager: FeatureFlags,
                                   dispatcher: CoroutineDispatcher
) :
    ResultUseCase<ConnectVoiceAssistantUseCase.Params, Unit>(dispatcher) {

    data class Params(val user: User?)

    override suspend fun execute(parameters: Params){
        if (!featureManager.isProxyDetected()) throw FeatureDisabledException("Feature ${this::class.java.simpleName} disable")

        val userId = getUserId(parameters)

        /**
         * An empty id stops initialization with VoiceAssistantInitException, and a null xmlId
         * becomes an empty id.
         */
        if (userId.isEmpty()) {
            throw VoiceAssistantInitException("Incorrect user id: $userId")
        }
        /**
         * A missing token is sent as an empty string rather than stopping initialization.
         */
        voiceAssistant.init(
            VoiceAssistantCredential(buildConfigSource.getToken().orEmpty()),
            VoiceAssistantUser(userId = userId)
        )
    }

    // Falls back to the locally stored user when none is passed in
    private suspend fun getUserId(parameters: Params): String {
        return (parameters.user ?: userLocalSource.getUser()).xmlId ?: ""
    }
}
