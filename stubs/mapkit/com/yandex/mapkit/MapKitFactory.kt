// Stands in for the map SDK's MapKitFactory (the map SDK is not served): keeps the key and context it is given.
package com.yandex.mapkit

import android.content.Context

object MapKitFactory {

    var apiKey: String? = null
        private set
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }

    /** The map kit itself; this object stands for it. */
    @JvmStatic
    fun getInstance(): MapKitFactory = this

    /** How many map views have started and not stopped. */
    var startedViews: Int = 0
        private set

    fun onStart() {
        startedViews++
    }

    fun onStop() {
        if (startedViews > 0) startedViews--
    }
}
