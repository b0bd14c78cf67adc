/*
 * Two-valued choice between a top edge and a bottom edge.
 */
package app.common2

enum class Edge { TOP, BOTTOM }
