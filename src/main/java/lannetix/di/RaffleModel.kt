/*
 * Immutable state that RafflePromoView renders; the defaults describe an empty, non-loading
 * screen.
 */
package lannetix.di

data class RaffleModel (
    val isLoading: Boolean = false,
    val title: String = "",
    val description: String = "",
    val raffleItems: List<String> = listOf(),
) {
    override fun toString() =
        "Model(isLoading=$isLoading, title=$title, description=$description, raffleItems=$raffleItems)"
}
