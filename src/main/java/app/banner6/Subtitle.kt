/*
 * Pairs a title with a value; either may be absent and defaults to null.
 */
package app.banner6

public data class Subtitle(
    val title: String? = null,
    val value: String? = null,
)
