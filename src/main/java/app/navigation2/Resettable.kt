/*
 * Declares a single reset operation for implementers to provide.
 */
package app.navigation2

interface Resettable {

  abstract fun reset()
}
