/*
 * Holds update-prompt settings; every field has a default, so it can be built without arguments.
 */
package app.config

data class ForceUpdateConfigModel(
	val title : String = "",
	val message : String = "",
	val forceUpdate : Boolean = false,
	val isEnabled : Boolean = false,
	val version : String = ""
) : ConfigModel
