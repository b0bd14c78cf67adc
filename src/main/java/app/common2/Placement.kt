/*
 * Placement options: top, bottom, both, or none at all.
 */
package app.common2

enum class Placement { TOP, BOTTOM, BOTH, NONE }
