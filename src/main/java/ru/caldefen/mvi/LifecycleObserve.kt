/*
 * Connects a Subject to a lifecycle owner by building a SubjectObserver from the owner, callback
 * and subject and adding it to that owner's lifecycle; fragments pass their view lifecycle owner,
 * activities pass themselves.
 */
package ru.caldefen.mvi

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import disposable.Disposable
import app.subscribe.Subject

private fun 

<T> observeWith(subject: Subject<T>, owner: LifecycleOwner, onChanged: (T) -> Unit): Disposable {
    return SubjectObserver(owner, onChanged, subject).also { observer ->
        owner.lifecycle.addObserver(observer)
    }
}

fun 

<T> Fragment.observeInFragment(subject: Subject<T>, onChanged: (T) -> Unit) {
    observeWith(subject, getViewLifecycleOwner(), onChanged)
}

fun 

<T> ComponentActivity.observeInActivity(subject: Subject<T>, onChanged: (T) -> Unit) {
    observeWith(subject, this, onChanged)
}
