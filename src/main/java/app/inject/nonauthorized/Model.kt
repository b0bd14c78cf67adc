/*
 * Render state for the non-authorized dialog, holding a loading flag and an optional error type.
 */
package app.inject.nonauthorized

import ru.caldefen.domain.model.payload.NonAuthorizedPayload

data class Model(
    val isLoading: Boolean = false,
    val errorType: NonAuthorizedPayload.ErrorType? = null
)
