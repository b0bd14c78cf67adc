/*
 * Adapts two optional lambdas to Subscriber; a null lambda makes that event do nothing.
 */
package app.subscribe

internal class CallbackSubscriber<T>(
    private val onComplete: (() -> Unit)?,
    private val onNext: (T.() -> Unit)?
) : Subscriber<T> {

    override fun onComplete() {
        onComplete?.invoke()
    }

    override fun onNext(value: T) {
        onNext?.invoke(value)
    }
}
