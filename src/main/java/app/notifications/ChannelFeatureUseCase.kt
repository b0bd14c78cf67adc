/*
 * Returns true only when notifications are enabled overall and the "main_channel" channel is
 * enabled.
 */
package app.notifications

import app.api2.NotificationChannelChecker
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ChannelFeatureUseCase(
    private val appFeatureManager: NotificationChannelChecker,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): Boolean {
        // The && short-circuits, so the channel is checked only when notifications are enabled
        // overall.
        return appFeatureManager.areNotificationsEnabled() && appFeatureManager.isChannelEnabled("main_channel")
    }
}
