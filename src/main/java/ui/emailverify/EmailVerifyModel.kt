/*
 * View state rendered by the dialog: just the email text shown.
 */
package ui.emailverify

data class Model(
	val email: String = ""
)
