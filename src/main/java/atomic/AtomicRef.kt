package atomic

import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty

/**
 * A value that threads read and replace atomically; also usable as a property delegate.
 */
class AtomicRef<T>(initialValue: T) {
    private val ref = AtomicReference(initialValue)

    var value: T
        get() = ref.get()
        set(value) = ref.set(value)

    fun compareAndSet(expected: T, newValue: T): Boolean = ref.compareAndSet(expected, newValue)
}

fun <T> atomicRef(initialValue: T): AtomicRef<T> = AtomicRef(initialValue)

/**
 * Replaces the value with update(value), retrying while another thread changed it in between; returns the old value.
 */
inline fun <T> AtomicRef<T>.getAndUpdate(update: (T) -> T): T {
    while (true) {
        val current = value
        if (compareAndSet(current, update(current))) return current
    }
}

operator fun <T> AtomicRef<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

operator fun <T> AtomicRef<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
