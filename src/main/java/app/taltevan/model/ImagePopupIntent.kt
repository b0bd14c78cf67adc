/*
 * Actions the popup's view can emit to its binder.
 */
package app.taltevan.model

sealed class ImagePopupIntent {

    object Share : ImagePopupIntent()
    object Download : ImagePopupIntent()
    object Close : ImagePopupIntent()
}
