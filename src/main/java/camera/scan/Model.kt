/*
 * Immutable state of two flash flags, both false unless set.
 */
package camera.scan

data class Model(
    val isFlashVisibility: Boolean = false,
    val isFlashEnabled: Boolean = false,
)
