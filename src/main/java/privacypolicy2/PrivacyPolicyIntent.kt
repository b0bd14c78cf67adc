/*
 * Outcomes the dialog binder publishes to its host through getIntents.
 */
package privacypolicy2

sealed class PrivacyPolicyIntent {
    object Accept : PrivacyPolicyIntent()
    object Decline : PrivacyPolicyIntent()
    object InitializeSdk : PrivacyPolicyIntent()
    object ConnectionError : PrivacyPolicyIntent()
}
