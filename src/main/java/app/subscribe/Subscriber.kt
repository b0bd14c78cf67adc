/*
 * Contract for receiving values through onNext and an end signal through onComplete.
 */
package app.subscribe

interface Subscriber<T> {
    fun onNext(value: T)
    fun onComplete()
}
