/*
 * Builds the update prompt the app shows, from a remote config response. load fetches the config
 * and picks force, soft or skip-only mode. It then adds the message, the title and the parsed
 * version to a fresh message builder. If anything fails, it logs the error and returns the
 * builder's default message instead. The version builder is injected once and reused on every load
 * call.
 */
package app.remote.source

import app.api2.ApiService
import app.config.ForceUpdateConfigModel
import app.sync.AuthCallback
import app.update.UpdateMessage
import app.update.UpdateMessageLoader
import app.update.UpdateVersion
import kotlin.coroutines.cancellation.CancellationException

class UpdateManagerImpl(
    private val remoteConfig: ApiService,
    private val semiVersionBuilder: UpdateVersion.UpdateVersionBuilder,
    private val logger: AuthCallback,
) : UpdateMessageLoader {

    override suspend fun load(): UpdateMessage {
        // Any failure other than cancellation, including a malformed version string, ends in the
        // default message; cancellation is rethrown.
        return try {
            val remoteConfigResponse = remoteConfig.getOrderPickup()
            val updateMessageBuilder = UpdateMessage.UpdateMessageBuilder()

            // если обновление не включено на бэке, разрешаем только пропуск
            if (remoteConfigResponse.isEnabled) {
                selectUpdateType(updateMessageBuilder, remoteConfigResponse)
            } else {
                updateMessageBuilder.setSkipOnly()
            }

            updateMessageBuilder.withUpdateMessage(remoteConfigResponse.message)
            updateMessageBuilder.withTitle(remoteConfigResponse.title)
            // The injected version builder is the same instance on every call, so its state
            // carries over between loads.
            updateMessageBuilder.withUpdateVersion(
                semiVersionBuilder.withStringVersion(
                    remoteConfigResponse.version
                ).build()
            )
            return updateMessageBuilder.build()
        } catch (ex: Throwable) {
            // Rethrowing keeps coroutine cancellation intact; otherwise a cancelled caller would
            // carry on with the default message.
            if (ex is CancellationException) throw ex
            logger.onSuccess("Update config error, return default config")
            logger.onCancel(ex)
            UpdateMessage.UpdateMessageBuilder().buildDefault()
        }
    }

    /**
     * A true forceUpdate selects forceUpdateOnly and false selects softUpdateOnly. load ignores
     * the returned builder and keeps using the one it passed in.
     */
    private fun selectUpdateType(
        builder: UpdateMessage.UpdateMessageBuilder,
        remoteConfigResponse: ForceUpdateConfigModel,
    ): UpdateMessage.UpdateMessageBuilder {
        return if (remoteConfigResponse.forceUpdate)
            builder.forceUpdateOnly() else builder.softUpdateOnly()
    }
}
