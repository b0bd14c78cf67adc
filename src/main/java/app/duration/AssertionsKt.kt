/*
 * Holds the package-wide assertion switch and four per-thread DecimalFormat cache slots.
 */
package app.duration

import java.text.DecimalFormat

internal val assertionsEnabled: Boolean = false

private val decimalFormatCache = Array(4) { ThreadLocal<DecimalFormat>() }
