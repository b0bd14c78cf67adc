/*
 * Sealed set of screen commands, so a when over it can be exhaustive: error, loading toggles,
 * retry, dismiss, popup, per-product prompts and tutorial steps.
 */
package app.zalmelia.action

import app.error2.ErrorInfo
import tutorial.TutorialStep

sealed class ScreenAction {
    data class ShowError(val error: ErrorInfo?) : ScreenAction()
    object ShowLoading : ScreenAction()
    object HideLoading : ScreenAction()
    object Retry : ScreenAction()
    object Dismiss : ScreenAction()
    data class ShowPopup(val errorMessage: String) : ScreenAction()
    data class ShowAmountProductAction(val productId: Int) : ScreenAction()
    data class ShowWeightProductAction(val productId: Int) : ScreenAction()
    /**
     * Carries the whole step list, while ProcessTutorialOption carries a single chosen step.
     */
    data class ShowTutorial(val selreRoOptions: List<TutorialStep>) : ScreenAction()
    data class ProcessTutorialOption(val selreRoOption: TutorialStep) : ScreenAction()
}
