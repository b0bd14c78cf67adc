/*
 * Declares a check that reports whether something may be dismissed.
 */
package app.navigation2

interface DismissCheck {

  abstract fun isDismissible(): Boolean
}
