/*
 * Factory that builds an UpdateApplicationViewModel from a given update payload.
 */
package ui.qrcard

import ru.caldefen.domain.model.payload.UpdateApplicationPayload

interface UpdateCallbackMarker {
    fun create(payload: UpdateApplicationPayload): UpdateApplicationViewModel
}
