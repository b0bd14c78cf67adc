/*
 * Returns its non-null receiver unchanged, usable as an identity function.
 */
package extensions

fun <T: Any> T.identity(): T = this
