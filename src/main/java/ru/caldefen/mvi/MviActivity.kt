/*
 * On every onCreate, after the platform call, pairs the store with this activity through
 * MviLifecycleObserver and then binds the view to it.
 */
package ru.caldefen.mvi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class MviActivity<V : MviView<*, *>> : AppCompatActivity() {

    abstract val view: V
    abstract val store: MviViewModel<V>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MviLifecycleObserver(store, this)
        store.bindView(view)
    }
}
