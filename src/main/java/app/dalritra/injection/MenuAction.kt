/*
 * Lists the view events; CloseClick, sent from the toolbar back icon, is its only case.
 */
package app.dalritra.injection

sealed class MenuAction {
    object CloseClick : MenuAction()
}
