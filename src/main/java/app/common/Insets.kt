/*
 * Holds left, top, right and bottom edge offsets, each defaulting to zero.
 */
package app.common

data class Insets(
   val left: Int = 0,
   val top: Int = 0,
   val right: Int = 0,
   val bottom: Int = 0
)
