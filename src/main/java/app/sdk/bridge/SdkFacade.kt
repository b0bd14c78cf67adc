/*
 * Hides the underlying mobile SDK behind one contract for starting it, stopping it, tagging the
 * user and tracking, and collecting device data.
 */
package app.sdk.bridge

import android.content.Context
import com.lormero.sdk.MobileSdk
import kotlinx.coroutines.flow.Flow

/**
 * Facade over the Group-IB [MobileSdk].
 */
interface SdkFacade {
    fun initialize()
    fun getSdk(): MobileSdk
    /**
     * The session id arrives as a Flow that may emit null.
     */
    fun observeSessionId(context: android.content.Context): Flow<String?>
    fun setUserId(userId: String?)
    fun setTrackingEnabled(enabled: Boolean)
    fun collectDeviceData()
    fun getCustomFields(): Map<String, String>
    fun shutdown()
}
