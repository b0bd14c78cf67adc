/*
 * Encodes a duration in one Long: the value is shifted left one bit, and the low bit marks
 * nanoseconds (0) or milliseconds (1). Builders store a value as nanoseconds when it fits within
 * ±MAX_NANOS, and otherwise as milliseconds clamped to ±MAX_MILLIS, which stand for the
 * infinities. The companion decodes, compares and converts these raw values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.duration

import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import kotlin.time.convertDurationUnitOverflow

abstract class RawDuration : Comparable<RawDuration> {

    private constructor() {
    }

    companion object {
        private val rawZero = checkRawValue(0L)
        /**
         * MAX_MILLIS encodes to (MAX_MILLIS shl 1) + 1, which is exactly Long.MAX_VALUE.
         */
        private val positiveInfiniteRaw = millisToDuration(MAX_MILLIS)
        private val negativeInfiniteRaw = millisToDuration(-MAX_MILLIS)
        fun getZero() = rawZero

        /**
         * A plain Long comparison works when units match or signs differ. When the signs match but
         * the units differ, the millisecond value is larger in magnitude, because normalized
         * milliseconds lie outside the nanosecond range. diff is +1 when l is milliseconds, and it
         * is flipped for negative values.
         */
        fun compareRaw(l: Long, r: Long): Int {
            val xor = l xor r
            val lsb = (xor and 0x1L).toInt()
            // Same sign but different storage units: order by the unit bit
            if (xor >= 0L && lsb != 0) {
                val diff = (l.toInt() and 0x1) - (r.toInt() and 0x1)
                return if (isNegative(l)) -diff else diff
            }

            return l.compareTo(r)
        }

        /**
         * Infinite raw values map to the Long extremes and are not converted. For example, raw
         * 2000 is 1000 ns, which gives 1 in MICROSECONDS.
         */
        fun valueIn(l: Long, unit: DurationUnit): Long =
            if (l == positiveInfiniteRaw) Long.Companion.MAX_VALUE
            else if (l == negativeInfiniteRaw) Long.Companion.MIN_VALUE
            else convertDurationUnit(storedValue(l), storageUnit(l), unit)

        // The lowest bit of a raw value selects the unit: 0 for nanoseconds, 1 for milliseconds
        private fun isNanos(rawValue: Long): Boolean = (rawValue.toInt() and 0x1) == 0

        private fun storageUnit(rawValue: Long): DurationUnit =
            if (isNanos(rawValue)) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS

        private fun isMillis(rawValue: Long): Boolean = (rawValue.toInt() and 0x1) == 1

        /**
         * The arithmetic shift keeps the sign, so raw -6 gives -3.
         */
        private fun storedValue(rawValue: Long): Long = rawValue shr 1

        fun isFinite(l: Long) = !isInfinite(l)

        fun isNegative(l: Long) = l < 0

        fun isInfinite(l: Long) = l == positiveInfiniteRaw || l == negativeInfiniteRaw

        fun ofSeconds(l: Long): Long {
            return valueIn(l, DurationUnit.SECONDS)
        }

        /**
         * A finite millisecond value is returned directly with no conversion. Infinities go
         * through valueIn to become Long.MAX_VALUE or Long.MIN_VALUE.
         */
        fun ofMillis(l: Long): Long {
            return if (isMillis(l) && isFinite(l)) storedValue(l) else valueIn(l, DurationUnit.MILLISECONDS)
        }

        /**
         * With assertionsEnabled false, the value is returned unchecked. Otherwise, millisecond
         * values that nanoseconds could hold are rejected as denormalized.
         */
        internal fun checkRawValue(value: Long): Long {
            if (assertionsEnabled) {
                if (isNanos(value)) {
                    if (storedValue(value) !in -MAX_NANOS..MAX_NANOS) {
                        throw AssertionError("${storedValue(value)} ns is out of nanoseconds range")
                    }
                } else {
                    if (storedValue(value) !in -MAX_MILLIS..MAX_MILLIS) {
                        throw AssertionError("${storedValue(value)} ms is out of milliseconds range")
                    }
                    if (storedValue(value) in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                        throw AssertionError("${storedValue(value)} ms is denormalized")
                    }
                }
            }
            return value
        }
    }


}

/**
 * Returns new duration that is built of the specified number of nanoseconds [normalNanos]
 * where `-MAX_NANOS <= normalNanos <= MAX_NANOS`.
 */
private fun durationFromNanos(normalNanos: Long): Long = RawDuration.checkRawValue(normalNanos shl 1)


internal fun Long.toDurationClamped(unit: DurationUnit): Long {
    // maxNanos is MAX_NANOS expressed in unit. Inputs within it are stored as nanoseconds, and
    // larger ones are stored as milliseconds clamped to ±MAX_MILLIS, which are infinite.
    val maxNanos = convertDurationUnitOverflow(
        MAX_NANOS,
        DurationUnit.NANOSECONDS,
        unit
    )
    return if (this in -maxNanos..maxNanos)
        durationFromNanos(convertDurationUnitOverflow(this, unit, DurationUnit.NANOSECONDS))
    else
        durationFromMillis(convertDurationUnit(this, unit, DurationUnit.MILLISECONDS).coerceIn(-MAX_MILLIS, MAX_MILLIS))
}

/**
 * MAX_NANOS_IN_MILLIS is MAX_NANOS divided by 1,000,000, truncated.
 */
private const val MAX_NANOS = 4611686018426999999L
private const val MAX_NANOS_IN_MILLIS = 4611686018426L
/**
 * This is the largest magnitude that survives shl 1 without overflow.
 */
const val MAX_MILLIS = Long.MAX_VALUE shr 1

/**
 * No clamping is applied, so callers must pass a value within ±MAX_MILLIS.
 */
fun millisToDuration(millis: Long): Long =
    durationFromMillis(millis)


/**
 * Returns new duration that is built of the specified number of milliseconds [normalMillis]
 * where `-MAX_MILLIS <= normalMillis <= MAX_MILLIS`.
 */
private fun durationFromMillis(normalMillis: Long): Long =
    RawDuration.checkRawValue((normalMillis shl 1) + 1)


/** Creates a `Duration` value by multiplying this [Int] number by the duration unit [unit]. */
fun Int.toDuration(unit: DurationUnit): Long = if (unit <= DurationUnit.SECONDS) {
    // For units up to SECONDS, every Int fits in nanoseconds (about 2.1e18 ns at most). Larger
    // units may not, so they use the clamped path.
    val nanos = convertDurationUnitOverflow(this.toLong(), unit, DurationUnit.NANOSECONDS)
    durationFromNanos(nanos)
} else {
    this.toLong().toDurationClamped(unit)
}
