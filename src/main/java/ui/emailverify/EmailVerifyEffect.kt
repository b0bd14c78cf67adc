/*
 * Results published by the dialog binder; DismissEffect follows the store's close effect.
 */
package ui.emailverify

sealed class EmailVerifyEffect {
	object DismissEffect : EmailVerifyEffect()
}
