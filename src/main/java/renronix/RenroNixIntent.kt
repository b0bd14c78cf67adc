/*
 * User actions of the dialog, which the binder maps to Close and Dismiss store intents.
 */
package renronix

sealed class RenroNixIntent {

    object Confirm : RenroNixIntent()

    object Cancel : RenroNixIntent()
}
