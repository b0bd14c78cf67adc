/*
 * Current epoch milliseconds and random UUID strings, serving as logNetwork's per-call defaults.
 */
package app.analytics

import java.util.UUID

fun currentTimeMillis(): Long = System.currentTimeMillis()

fun randomUuid(): String = UUID.randomUUID().toString()
