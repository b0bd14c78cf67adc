/*
 * Light or dark theme choice; a plain two-constant enum.
 */
package app.common2

enum class Theme { LIGHT, DARK }
