/*
 * Actions sent from the screen; the binder's eventMapper turns each one into exactly one store
 * intent.
 */
package bellalor

sealed class MenuAction {
    object OnScreenOpened : MenuAction()
    object OnRetryClick : MenuAction()
    data class OnSuccessMessageStateUpdated(val isVisible: Boolean) : MenuAction()
    data class OnCategoryClick(val categoryId: String) : MenuAction()
}
