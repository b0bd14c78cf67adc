/*
 * Converts milliseconds to nanoseconds and defines two marker symbols.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.core

import kotlinx.coroutines.internal.Symbol

internal object DispatchMarkers {
    /**
     * Clamps the result: 0 or less gives 0, 5 gives 5_000_000, and huge values saturate at
     * Long.MAX_VALUE instead of overflowing.
     */
    fun toNanos(l: Long): Long =
        if (l <= 0L) 0L else if (l >= (Long.MAX_VALUE / 1_000_000L)) Long.MAX_VALUE else l * 1_000_000L

    val REMOVED_TASK = Symbol("REMOVED_TASK")
    val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")
}
