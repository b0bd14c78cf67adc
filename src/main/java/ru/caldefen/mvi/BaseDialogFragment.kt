/*
 * Dialog fragment base with the same wiring as the bottom sheet base: after view creation the
 * binder follows the view lifecycle and receives the view from createView.
 */
package ru.caldefen.mvi

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment<V : MviView<*, *>> constructor(
    @LayoutRes layoutId: Int
) : DialogFragment(layoutId) {

    abstract fun getBinder(): MviViewModel<V>

    abstract fun createView(): V

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(getBinder(), viewLifecycleOwner)
        getBinder().bindView(createView())
    }

}
