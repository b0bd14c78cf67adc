/*
 * Marker interface with no members that stands for the theme switch component type.
 */
package themeswitch2

interface ThemeSwitchComponent
