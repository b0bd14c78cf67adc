/*
 * Sealed set of UI actions: three carry a value (a nullable error, a position, an image file) and
 * six are argument-free singletons, so a when over them can be exhaustive.
 */
package app.chat.mvi

import app.error2.ErrorInfo
import java.io.File

sealed class UiAction {
    data class ShowError(val error: ErrorInfo?) : UiAction()
    data class ScrollToMessage(val position: Int) : UiAction()

    data class SetImageFile(val imageFile:File): UiAction()

    object Clear : UiAction()
    object Cancel : UiAction()
    object Close : UiAction()
    object Retry : UiAction()
    object Back : UiAction()
    object Refresh : UiAction()
}
