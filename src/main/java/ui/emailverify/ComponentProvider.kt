/*
 * Exposes a provider of email-verify dialog binders within this module.
 */
package ui.emailverify

import javax.inject.Provider

internal interface ComponentProvider {
	fun getDialogProvider(): Provider<EmailVerifyDialogBinder>
}
