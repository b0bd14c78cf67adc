/*
 * Declares a social sign-in entry point: getSdk gives the SDK for an activity, and signIn reports
 * a token, an error or cancellation through callbacks.
 */
package auth

import android.app.Activity

interface SocialAuthProvider {

    fun getSdk(activity: Activity): SocialAuthSdk

    fun signIn(
        signature: String,
        onSuccess: (accessToken: String) -> Unit,
        onError: (exception: Throwable) -> Unit,
        onCancelled: () -> Unit,
    )
}
