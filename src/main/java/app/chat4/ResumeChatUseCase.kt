/*
 * Logs the given user into the chat repository. The credential combines fixed ScreenComponent
 * constants with the user's first push token, and the chat user is built from the user's name,
 * identifier and email.
 */
package app.chat4

import app.chat.ChatCredential
import app.chat.ChatRepository
import app.chat.ChatUser
import app.config2.ScreenComponent
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.user.User

/**
 * Opens the chat session for the user with the chat account of the build (ScreenComponent).
 */
class ResumeChatUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<ResumeChatUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        val user = parameters.user
        val credential = ChatCredential(
            accountName = ScreenComponent.MELLELOR_CHAT_ACCOUNT_NAME,
            locationName = ScreenComponent.MELLELOR_CHAT_LOCATION_NAME,
            privateKey = ScreenComponent.MELLELOR_CHAT_PRIVATE_KEY,
            pushToken = user.pushTokens?.firstOrNull().orEmpty(),
        )
        // The joined name is trimmed, so a blank last name leaves no trailing space ("Ann" and ""
        // give "Ann"). The identifier falls back to the phone when xmlId is null.
        val chatUser = ChatUser(
            userName = "${user.firstName} ${user.lastName}".trim(),
            userId = user.xmlId ?: user.phone,
            email = user.email,
        )
        chat.login(credential, chatUser)
    }

    data class Params(val user: User)
}
