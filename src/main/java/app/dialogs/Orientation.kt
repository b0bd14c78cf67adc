/*
 * Lists the two layout directions, vertical and horizontal.
 */
package app.dialogs

enum class Orientation { VERTICAL, HORIZONTAL }
