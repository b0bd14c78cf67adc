package app.deeplink

internal fun percentOf(first: Int, second: Int): Double {
    return when {
        // A zero denominator gives 0.0 instead of Infinity or NaN. Example: percentOf(1, 4) gives
        // 25.0.
        first == 0 || second == 0 -> 0.0
        else -> first / second.toDouble() * 100
    }
}
