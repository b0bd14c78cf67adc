/*
 * One helper runs a callback and returns true; the other builds MutableLiveData already set to a
 * value.
 */
package app.bundle2

import androidx.lifecycle.MutableLiveData

fun invokeCallback(callback: () -> Unit): Boolean {
    callback()
    return true
}

fun <T> createLiveData(initialValue: T): MutableLiveData<T> {
    return MutableLiveData<T>().also {
        it.value = initialValue
    }
}
