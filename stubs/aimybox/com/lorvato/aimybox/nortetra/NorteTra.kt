// Stand-in for the voice-assistant SDK's wake-word detector contract (the SDK is not served).
package com.lorvato.aimybox.nortetra

interface NorteTra {

    suspend fun startDetection(onTriggered: (modelFile: String) -> Unit, onException: (Throwable) -> Unit)

    suspend fun stopDetection()

    /** Releases the detector; nothing to release by default. */
    fun destroy() = Unit
}
