/*
 * Exposes UpdateManagerImpl as the UpdateMessageLoader, built from the API service, a version
 * builder and the logger.
 */
package app.di

import app.api2.ApiService
import app.remote.source.UpdateManagerImpl
import app.sync.AuthCallback
import app.update.UpdateMessageLoader
import app.update.UpdateVersion

class RemoteConfigModule {

    fun provideVersionChecker(
        remoteConfig: ApiService,
        logger: AuthCallback,
        semiVersionBuilder: UpdateVersion.UpdateVersionBuilder
    ): UpdateMessageLoader {
        // The constructor takes these in a different order from the parameters.
        return UpdateManagerImpl(remoteConfig, semiVersionBuilder, logger)
    }

}
