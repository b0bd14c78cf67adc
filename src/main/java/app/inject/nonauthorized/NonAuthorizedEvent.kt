/*
 * The closed set of clicks the view emits and the binder turns into store intents.
 */
package app.inject.nonauthorized

sealed class NonAuthorizedEvent {

    object LoginClick : NonAuthorizedEvent()

    object CloseClick : NonAuthorizedEvent()

    object RegisterClick : NonAuthorizedEvent()

}
