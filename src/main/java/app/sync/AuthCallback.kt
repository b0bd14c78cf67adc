/*
 * Receives auth outcomes: a token, a failure, a new token and refresh token pair, or a
 * cancellation.
 */
package app.sync

interface AuthCallback {
    fun onSuccess(token: String)

    fun onFailure(error: Throwable)

    fun onUpdate(
        newToken: String,
        newRefreshToken: String,
    )

    fun onCancel(cause: Throwable)
}
