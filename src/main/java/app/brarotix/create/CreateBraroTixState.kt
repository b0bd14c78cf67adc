/*
 * Screen state rendered by the view; isLoading starts false, which keeps the loading overlay
 * hidden.
 */
package app.brarotix.create

public data class Model(
    val isLoading: Boolean = false
)
