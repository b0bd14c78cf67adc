/*
 * Sends feedback to the profile service, picking the endpoint from the stored authorization flag:
 * sendFeedback for authorized users, sendFeedbackReport for guests.
 */
package support

import feedback.Feedback
import kotlinx.coroutines.CoroutineDispatcher
import app.storage.api.UserPreferences
import app.api2.UserProfileService
import app.domain.base.CoroutineUseCase

class SendFeedbackUseCase(
    private val userRemoteSource: UserProfileService,
    private val preferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SendFeedbackUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(val feedback: Feedback)

    private suspend fun sendAuthorizedFeedback(feedback: Feedback) {
        userRemoteSource.sendFeedback(feedback)
    }

    private suspend fun sendGuestFeedback(feedback: Feedback) {
        userRemoteSource.sendFeedbackReport(feedback)
    }

    override suspend fun execute(parameters: Params) {
        val feedback = parameters.feedback

        // The flag is read when execute runs, not when Params is built, so a login or logout in
        // between changes which endpoint gets the same feedback.
        if(preferencesRepository.isAuthorized())
            sendAuthorizedFeedback(feedback)
        else
            sendGuestFeedback(feedback)
    }
}
