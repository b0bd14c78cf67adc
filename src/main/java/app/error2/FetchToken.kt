package app.error2

import java.time.LocalDateTime

/**
 * Pairs a token with its expiry, a LocalDateTime with no time zone.
 */
data class FetchToken(
    val token: String,
    val expiresAt: LocalDateTime
)
