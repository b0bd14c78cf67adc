/*
 * Declares an empty result type that AmountDialogBuilder.build returns for callers.
 */
package app.brivevik

interface AmountDialogResult {
}
