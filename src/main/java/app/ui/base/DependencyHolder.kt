/*
 * Fetches the AuthCallback service and the BridgeCallback tracker once, at construction, through a
 * Hilt entry point on the application held by AppInitializer. Construction throws
 * IllegalStateException when that application is not set yet.
 */
package app.ui.base

import app.bundle.BridgeCallback
import app.di2.AppInitializer
import app.sync.AuthCallback
import dagger.hilt.android.EntryPointAccessors

class DependencyHolder {

    /**
     * It can be read publicly but is assigned only inside the class, once in init.
     */
    var service: AuthCallback

        private set

    private var tracker: BridgeCallback

    init {
        val applicationContext = AppInitializer.application?.applicationContext
        val component = EntryPointAccessors
            .fromApplication(
                checkNotNull(applicationContext) { "Can not get application context" },
                EntryPoint::class.java
            )
        service = component.provideService()
        tracker = component.provideTracker()
    }

    interface EntryPoint {
        fun provideService(): AuthCallback

        fun provideTracker(): BridgeCallback
    }
}
