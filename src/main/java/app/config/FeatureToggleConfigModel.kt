/*
 * Holds one named toggle, off by default, with optional untyped arguments that may be null.
 */
package app.config

data class FeatureToggleConfigModel(
	val name : String,
	val isEnabled : Boolean = false,
	val args : List<Any>? = null
)
