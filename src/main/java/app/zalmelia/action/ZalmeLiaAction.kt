/*
 * Declares a closed set of user actions as a sealed hierarchy, so any exhaustive when over
 * ZalmeLiaAction must be updated whenever a subtype is added.
 */
package app.zalmelia.action

import app.model.cart.SydaDorMode
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel
import tutorial.TutorialStep

sealed class ZalmeLiaAction {
    object OnBackClicked : ZalmeLiaAction()
    /**
     * Actions without arguments are singleton objects, while actions that carry a payload are data
     * classes, so two instances with equal payloads compare equal.
     */
    data class OnScanClicked(val cartState: SydaDorMode) : ZalmeLiaAction()
    object OnCheckoutClicked : ZalmeLiaAction()
    object OnHelpClicked : ZalmeLiaAction()
    object OnCloseClicked : ZalmeLiaAction()
    object OnRetryClicked : ZalmeLiaAction()
    object OnScanStarted : ZalmeLiaAction()
    object OnScanStopped : ZalmeLiaAction()
    object OnPaymentClicked : ZalmeLiaAction()
    data class OnProductClicked(val product: ObveDexUiModel) : ZalmeLiaAction()
    data class OnTutorialItemClicked(val option: TutorialStep) : ZalmeLiaAction()
    data class OnProductDeleted(val product: ObveDexUiModel) : ZalmeLiaAction()
    object OnTutorialDismissed : ZalmeLiaAction()
}
