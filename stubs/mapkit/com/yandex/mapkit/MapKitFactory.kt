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

    /** A map view starts or stops drawing; the stand-in draws no tiles, so there is nothing to start. */
    fun onStart() = Unit

    fun onStop() = Unit
}
