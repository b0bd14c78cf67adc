/*
 * Single-method factory whose build call produces a RaffleState.
 */
package lannetix.di

interface RaffleStateBuilder {
    fun build(): RaffleState
}
