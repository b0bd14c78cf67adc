package ui.emailverify

import td.iobyxmoadg_2

internal interface ComponentProvider {
	/**
	 * Both the wrapper and its binder are nullable, so callers must handle either being absent.
	 */
	fun getDialogProvider(): iobyxmoadg_2<EmailVerifyDialogBinder?>?
}
