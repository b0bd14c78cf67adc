/*
 * User actions from the dialog view; ConfirmClick comes from the close button.
 */
package ui.emailverify

sealed class EmailVerifyIntent {
	object ConfirmClick : EmailVerifyIntent()
}
