/*
 * Builder taking dialog arguments through chainable withArgs, then building the component.
 */
package ui.emailverify

import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs

interface EmailVerifyComponentBuilder {
	fun withArgs(args: EmailVerifyDialogArgs): EmailVerifyComponentBuilder

	fun build(): EmailVerifyComponent
}
