/*
 * Fetches one Warning through a suspending call; the result may be null.
 */
package app.api2

import ru.caldefen.domain.model.common.Warning

interface WarningService {
    suspend fun getWarning(): Warning?
}
