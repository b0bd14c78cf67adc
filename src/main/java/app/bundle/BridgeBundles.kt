/*
 * Converts a BridgeEvent's data map into an Android Bundle; the event's key is not included.
 * Top-level array values become arrays of Bundles, one per map element. Every other value, at the
 * top level or inside those maps, is normalized by toBundlePair: Booleans become strings,
 * BigDecimals become Doubles, and strings are cut to 100 characters.
 */
package app.bundle

import android.os.Bundle

import androidx.core.os.bundleOf

import java.math.BigDecimal

fun BridgeEvent.toBundle(): Bundle {
    return bundleOf(*toPairArray(data))
}

@Suppress("UNCHECKED_CAST")
private fun toPairArray(map: Map<String, Any?>): Array<Pair<String, Any?>> {
    val keys = map.keys.toList()
    return Array(map.size) { index ->
        val key = keys[index]
        val value = map.getValue(key)

        // Arrays are expanded only at this level; nested maps go through toFlatPairArray, so
        // arrays inside them pass through unchanged.
        when (value) {
            is Array<*> -> key to (value as Array<Any?>).toBundleArray()
            else -> key.toBundlePair(value)
        }
    }
}

private fun toFlatPairArray(map: Map<String, Any?>): Array<Pair<String, Any?>> {
    val keys = map.keys.toList()
    return Array(keys.size) { index ->
        val key = keys[index]
        key.toBundlePair(map.getValue(key))
    }
}

private fun Array<Any?>.toBundleArray(): Array<Bundle> {
    val output = mutableListOf<Bundle>()

    forEach { value ->
        value.toBundles(output)
    }

    return output.toTypedArray()
}

/**
 * A list adds one Bundle per map in it, a map adds one Bundle, and other element types add
 * nothing.
 */
private fun Any?.toBundles(output: MutableList<Bundle>) {
    if (this is List<*>) {
        forEach { (it as Map<*, *>).addBundle(output) }
    }
    if (this is Map<*, *>) {
        addBundle(output)
    }
}

@Suppress("UNCHECKED_CAST")
private fun Map<*, *>.addBundle(output: MutableList<Bundle>): Boolean {
    return output.add(toFlatPairArray(this as Map<String, Any?>).let(::bundleOf))
}

private fun String.toBundlePair(value: Any?): Pair<String, Any?> {
    return this to when (value) {
        is Boolean -> value.toString()
        is BigDecimal -> value.toDouble()
        is String -> value.truncateToMaxLength()
        else -> value
    }
}

private fun String.truncateToMaxLength(): String {
    // A 150-character string keeps its first 100 characters; shorter strings are returned as they
    // are.
    return if (length > 100) take(100) else this
}
