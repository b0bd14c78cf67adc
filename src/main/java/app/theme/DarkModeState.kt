/*
 * Three-way dark mode setting whose default is DARK_MODE_OFF rather than DARK_MODE_SYSTEM.
 */
package app.theme

enum class DarkModeState {
    DARK_MODE_SYSTEM,
    DARK_MODE_ON,
    DARK_MODE_OFF;

    companion object {
        val default = DARK_MODE_OFF
    }
}
