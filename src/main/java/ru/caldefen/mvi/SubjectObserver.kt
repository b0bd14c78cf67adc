/*
 * Lifecycle-bound subscription: onStart subscribes a Subscriber that passes each value to the
 * observer, onStop runs the stored unsubscribe action, and completion of the subject removes this
 * observer from the owner's lifecycle. dispose performs both the removal and the unsubscription.
 */
package ru.caldefen.mvi

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.subscribe.Subject
import app.subscribe.Subscriber
import app.subscribe.VoidAction
import disposable.Disposable

/**
 * Handles subscribing / unsubscribing to a [Subject] depending on the subscribers [LifecycleOwner]
 */
internal class SubjectObserver<T>(
    private val owner: LifecycleOwner,
    observer: (T) -> Unit,
    private val subject: Subject<T>
) : DefaultLifecycleObserver,
    Disposable {

    /**
     * Unsubscribe action returned by the subject; null until the first start.
     */
    private var disposable: VoidAction? = null
    private val observer: (T) -> Unit = observer

    private fun subscribe() {
        disposable = subject.subscribe(object : Subscriber<T> {
            override fun onNext(value: T) {
                observer.invoke(value)
            }

            override fun onComplete() {
                // The qualified this is needed because a plain this here is the anonymous
                // Subscriber.
                owner.lifecycle.removeObserver(this@SubjectObserver)
            }
        })
    }

    private fun unsubscribe() {
        disposable?.invoke()
    }

    override fun dispose() {
        owner.lifecycle.removeObserver(this)
        unsubscribe()
    }

    override fun onStart(owner: LifecycleOwner) {
        subscribe()
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        unsubscribe()
        super.onStop(owner)
    }
}
