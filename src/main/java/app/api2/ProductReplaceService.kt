/*
 * Confirms product replacements from a request and answers with a nullable Warning.
 */
package app.api2

import ru.caldefen.data.remote.request.ConfirmProductReplacesRequest
import ru.caldefen.domain.model.common.Warning

interface ProductReplaceService {
    suspend fun confirmProductReplaces(request: ConfirmProductReplacesRequest): Warning?
}
