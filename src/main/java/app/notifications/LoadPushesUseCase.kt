/*
 * Loads the notification list for the caller, reading the cached source unless orders are
 * requested, which reads the uncached source. When a notification id is given, matching active
 * items are deleted remotely, then the list is fetched again from the same source and returned.
 */
package app.notifications

import app.api2.ReferenceDataService
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.base.CoroutineUseCase
import app.sync.AuthCallback
import notifications.NotificationModel

class LoadPushesUseCase(
  private val pushRemoteSource: ReferenceDataService,
  private val logger: AuthCallback,
  coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<LoadPushesUseCase.Params, List<NotificationModel>>(coroutineDispatcher) {

  data class Params(
    val isOrders: Boolean,
    val notificationId: String?
  )

  override suspend fun execute(parameters: Params): List<NotificationModel> {
    /**
     * Both branches return the same list type, so updateReadStatus can treat either source alike.
     */
    val notifications = if (!parameters.isOrders) {
      pushRemoteSource.getReferenceItemsCached()
    } else {
      pushRemoteSource.getReferenceItems()
    }

    return updateReadStatus(
      notifications,
      parameters.notificationId,
      parameters.isOrders
    )
  }

  private suspend fun deleteItem(messageId: String) {
    pushRemoteSource.deleteReferenceItem(messageId)
  }

  private suspend fun updateReadStatus(
    notifications: List<NotificationModel>,
    notificationId: String?,
    isOrders: Boolean
  ): List<NotificationModel> {

    // With no id, the first fetch is returned and nothing is deleted.
    if (notificationId == null) {
      return notifications
    }

    // Failures are only logged; the list is reloaded either way.
    try {
      // Only active items whose id equals notificationId are deleted; two matching entries give
      // two delete calls with the same id.
      notifications.filter { it.isActive }
        .filter { it.id == notificationId }
        .map { it.id }
        .run {
          forEach { notificationId ->
            deleteItem(notificationId)
          }
        }
    } catch (e: Throwable) {
      logger.onFailure(e)
    }

    // The second fetch repeats the choice in execute, so the returned list comes from the same
    // source as the first one.
    return if (!isOrders) {
      pushRemoteSource.getReferenceItemsCached()
    } else {
      pushRemoteSource.getReferenceItems()
    }
  }
}
