/*
 * Holds two registration check flags, both false unless given at construction.
 */
package registration

data class CheckRegistrationModel(
    val isOnSite: Boolean = false,
    val haveCard: Boolean = false
)
