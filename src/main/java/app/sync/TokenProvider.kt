/*
 * Suspending source of an auth token, which may come back null.
 */
package app.sync

interface TokenProvider {
    suspend fun fetchToken(): String?
}
