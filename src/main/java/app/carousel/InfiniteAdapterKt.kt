/*
 * Extension that wraps a ListAdapterBase in an InfiniteAdapter with the given centering flag.
 */
package app.carousel

import app.adapter.ListAdapterBase

fun <T> ListAdapterBase<T>.toInfiniteAdapter(isElementsInTheCenter: Boolean): InfiniteAdapter<T> =
    InfiniteAdapter(this, isElementsInTheCenter)
