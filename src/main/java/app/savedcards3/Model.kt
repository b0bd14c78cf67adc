/*
 * Screen render state: a loading flag and list items, empty by default.
 */
package app.savedcards3

import app.list.diff.Identifiable

data class Model(
    val isLoading: Boolean = false,
    val items: List<Identifiable> = emptyList()
)
