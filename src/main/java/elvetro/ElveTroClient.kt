/*
 * Keeps the SDK's user id and tracking switch in step with a cached id, so a repeated id is not
 * sent again.
 */
package elvetro

import app.sdk.bridge.SdkFacade

class ElveTroClient(
    private val mobileSdkManager: SdkFacade
) {

    private var currentUserId: String? = null

    /**
     * True only for a non-null, non-empty id that differs from the cached one.
     */
    private val String?.isNewUserId: Boolean
        get() = !this.isNullOrEmpty() && this != currentUserId

    fun clear() {
        mobileSdkManager.run {
            setUserId("")
            setTrackingEnabled(false)
        }
        // Clearing the cache lets the same id be set again after clear.
        currentUserId = null
    }

    fun setUserId(userId: String?) {
        // Setting "a" twice calls the SDK once.
        if (!userId.isNewUserId) return

        mobileSdkManager.run {
            setUserId(userId)
            setTrackingEnabled(true)
        }
        currentUserId = userId
    }
}
