/*
 * Marker interface with no members, returned by RaffleStateBuilder.build.
 */
package lannetix.di

interface RaffleState
