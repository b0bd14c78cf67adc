/*
 * Plain fragment base: on view creation it hooks the binder from getBinder to the view lifecycle,
 * then binds the view from createView, so subclasses overriding onViewCreated must call super.
 */
package ru.caldefen.mvi

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment<V : MviView<*, *>> constructor(
    @LayoutRes layoutId: Int
) : Fragment(layoutId) {

    abstract protected fun getBinder(): MviViewModel<V>

    abstract protected fun createView(): V

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(getBinder(), viewLifecycleOwner)
        getBinder().bindView(createView())
    }

}
