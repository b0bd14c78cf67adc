/*
 * The two click intents RafflePromoView emits from its back and start buttons.
 */
package lannetix.di

sealed class RaffleIntent {
    object PrimaryClick : RaffleIntent()
    object SecondaryClick : RaffleIntent()

}
