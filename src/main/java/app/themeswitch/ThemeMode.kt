/*
 * Lists the three theme choices: follow the system, dark or light.
 */
package app.themeswitch

enum class ThemeMode {
    SYSTEM_MODE, DARK_MODE, LIGHT_MODE,
}
