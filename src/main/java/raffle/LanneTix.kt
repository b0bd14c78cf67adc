/*
 * Holds a title, a description and a list of item strings, each defaulting to empty.
 */
package raffle

data class LanneTix(
    val title: String = "",
    val description: String = "",
    val items: List<String> = emptyList()
)
