package app.remote.mapper

import app.config.FeatureToggleConfigModel
import app.config.FeatureTogglesConfigModel
import app.config.ForceUpdateConfigModel
import ru.caldefen.data.remote.remoteconfig.model.FeatureToggleRemoteConfig
import ru.caldefen.data.remote.remoteconfig.model.FeatureTogglesRemoteConfig
import ru.caldefen.data.remote.remoteconfig.model.ForceUpdateRemoteConfig

/**
 * Turns the parsed remote config documents into the app's config models.
 */
class RemoteConfigMapper {

    /**
     * An absent document (a JSON "null" payload) has no toggles, so every toggle reads as off.
     */
    fun toFeatureTogglesConfigModel(config: FeatureTogglesRemoteConfig?): FeatureTogglesConfigModel =
        FeatureTogglesConfigModel(items = config?.items.orEmpty().map(::toFeatureToggleConfigModel))

    internal fun toForceUpdateConfigModel(config: ForceUpdateRemoteConfig): ForceUpdateConfigModel =
        ForceUpdateConfigModel(
            title = config.title,
            message = config.message,
            forceUpdate = config.forceUpdate,
            isEnabled = config.isEnabled,
            version = config.version,
        )

    private fun toFeatureToggleConfigModel(toggle: FeatureToggleRemoteConfig): FeatureToggleConfigModel =
        FeatureToggleConfigModel(name = toggle.name, isEnabled = toggle.isEnabled, args = toggle.args)
}
