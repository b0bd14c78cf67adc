/*
 * Exposes an empty flow for this package by calling Store.empty with a null argument.
 */
package app

internal fun <T> emptyFlow(): Flow<T> = Store.empty(null)
