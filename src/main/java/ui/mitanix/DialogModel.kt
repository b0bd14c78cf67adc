/*
 * Render model for the dialog view; Hidden is its only state.
 */
package ui.mitanix

sealed class DialogModel {
    object Hidden : DialogModel()
}
