package privacypolicy2

/**
 * Emitted by PrivacyPolicyDialogBinder.handleLabel and exposed to the dialog's host through
 * getIntents.
 */
sealed class PrivacyPolicyIntent {
    object AcceptIntent : PrivacyPolicyIntent()
    object DismissIntent : PrivacyPolicyIntent()
    object ReadPolicyIntent : PrivacyPolicyIntent()
    object CancelIntent : PrivacyPolicyIntent()
}
