/*
 * Supplies notification reference data from the push API. Both read methods take a PushesDto from
 * the response body and map it to NotificationModel items, differing only in the endpoint they
 * call. Removal sends a status update and checks the response. No state is shared between calls.
 */
package app.remote.source

import app.api.PushApi
import app.api2.ReferenceDataService
import app.mapper.PushMapper
import app.remote.config.getRequiredBody
import app.remote.config.requireSuccess
import notifications.NotificationModel
import ru.caldefen.data.remote.request.UpdatePushStatusRequest
import ru.caldefen.data.remote.response.base.ErrorResponse
import ru.caldefen.data.remote.response.push.PushesDto
import ru.caldefen.domain.exception.StatusUpdateException

internal class PushRemoteSourceImpl(
    private val pushApiService: PushApi,
    private val mapper: PushMapper
) : ReferenceDataService {

    /**
     * Builds the exception from the server's ErrorResponse, keeping only its message, and is
     * passed by reference to requireSuccess below.
     */
    private fun handlePushException(error: ErrorResponse): StatusUpdateException = StatusUpdateException(error.message)

    override suspend fun getReferenceItems(): List<NotificationModel> {
        val response = pushApiService.getPushOrders()
        val pushes: PushesDto = response.getRequiredBody()
        return mapper.convertPushes(pushes)
    }

    override suspend fun deleteReferenceItem(id: String) {
        // Removal is sent as a status update that carries only the id.
        val response = pushApiService.updatePushStatus(
            UpdatePushStatusRequest(
                id = id
            )
        )
        response.requireSuccess(::handlePushException)
    }

    override suspend fun getReferenceItemsCached(): List<NotificationModel> {
        val response = pushApiService.getPushes()
        val pushes: PushesDto = response.getRequiredBody()
        return mapper.convertPushes(pushes)
    }

}
