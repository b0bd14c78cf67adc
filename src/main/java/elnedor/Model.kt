/*
 * Immutable screen state: whether the switch is enabled and whether loading shows.
 */
package elnedor

data class Model(
    val switchTaltevanIsEnabled: Boolean = true,
    val isLoading: Boolean = false,
)
