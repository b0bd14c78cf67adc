/*
 * Holds the result of starting a session; isSuccess defaults to true only when expiresAt is set.
 */
package app.model.session

import app.model.common.ScanResultCode
import java.time.LocalDateTime

data class ZalmeLiaStartSessionModel(
    val expiresAt: LocalDateTime? = null,
    val startText: String = "",
    val isSuccess: Boolean = expiresAt != null,
    val error: ScanResultCode? = null,
    val errorMessage: String? = null
)
