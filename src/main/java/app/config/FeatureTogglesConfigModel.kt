/*
 * Wraps a list of single toggles so the whole group counts as a ConfigModel.
 */
package app.config

data class FeatureTogglesConfigModel(
	val items : List<FeatureToggleConfigModel>
) : ConfigModel
