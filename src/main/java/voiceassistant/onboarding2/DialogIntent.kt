/*
 * Events the dialog view emits; the binder maps Appeared to Start and ButtonClick to Dismiss.
 */
package voiceassistant.onboarding2

sealed class DialogIntent {

    object Appeared : DialogIntent()

    object ButtonClick : DialogIntent()

}
