package app.bridge

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

/**
 * Contract for handling deep link extraction from Intent.
 */
interface DeepLinkHandler {
    /**
     * Accepts a null intent, so callers need not check before asking.
     */
    fun canHandle(intent: Intent?): Boolean
    /**
     * Returns null when the intent holds no usable deep link data.
     */
    fun extractData(data: Intent?): String?
    fun register(activity: Activity)
    
    /**
     * Returns the IntentFilter for deep link registration.
     */
    fun getIntentFilter(): IntentFilter
    
    /**
     * Creates a new Intent from the given extras, or null when they carry none.
     */
    fun createIntent(extras: Bundle?): Intent?
}
