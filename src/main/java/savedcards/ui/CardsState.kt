/*
 * Sealed, so its cases are fixed; Empty is the one declared here.
 */
package savedcards.ui

sealed class CardsState {

    object Empty:CardsState()

}
