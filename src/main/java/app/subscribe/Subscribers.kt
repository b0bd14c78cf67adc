/*
 * Builds a Subscriber from optional lambdas; omitted handlers ignore their events.
 */
package app.subscribe

fun <T> subscribe(
    onComplete: (() -> Unit)? = null,
    onNext: (T.() -> Unit)? = null
): Subscriber<T> = CallbackSubscriber(onComplete, onNext)
