package app.usecase2

import app.api2.UserService

/**
 * Counts one discount of the locally kept user as read: the unread count drops by one, not below
 * zero.
 */
class DecreaseUnreadDiscountsUserLocalUseCase(
    private val localSource: UserService,
) {
    suspend fun execute(parameters: Unit) {
        val user = localSource.getUser()
        localSource.saveUser(user.copy(discountsNew = (user.discountsNew - 1).coerceAtLeast(0)))
    }
}
