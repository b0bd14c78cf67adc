/*
 * Maps null, empty and whitespace-only strings to null and returns others unchanged.
 */
package app.ui

fun String?.nullIfBlank() = this.takeIf { !it.isNullOrBlank() }
