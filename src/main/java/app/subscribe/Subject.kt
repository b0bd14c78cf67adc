package app.subscribe

/**
 * A [Subscriber] that hands what it receives on to the subscribers it holds; the returned
 * [VoidAction] removes the given one.
 */
interface Subject<T> : Subscriber<T> {
    fun subscribe(observer: Subscriber<in T>): VoidAction
}
