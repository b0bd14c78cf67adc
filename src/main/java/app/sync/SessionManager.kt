/*
 * Reports whether the session is valid and suspends to obtain a refreshed token, possibly null.
 */
package app.sync

interface SessionManager {
    fun isValid(): Boolean

    suspend fun refreshToken(): String?
}
