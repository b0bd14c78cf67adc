package app.usecase2

import app.api2.UserService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Counts one discount of the locally kept user as read: the unread count drops by one, not below
 * zero.
 */
class DecreaseUnreadDiscountsUserLocalUseCase(
    private val localSource: UserService,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun execute(parameters: Unit) {
        withContext(coroutineDispatcher) {
            val user = localSource.getUser()
            localSource.saveUser(user.copy(discountsNew = (user.discountsNew - 1).coerceAtLeast(0)))
        }
    }
}
