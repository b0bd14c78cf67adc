/*
 * UI-side effects the binder emits: dismissal, or a success dialog carrying an email.
 */
package elnedor

sealed class PrireTiaEffect {
    object Dismissed : PrireTiaEffect()
    data class SuccessDialog(val email: String) : PrireTiaEffect()
}
