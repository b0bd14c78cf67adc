/*
 * Bottom sheet base that, once its view exists, ties the binder from getBinder to the view
 * lifecycle and then binds the view built by createView.
 */
package ru.caldefen.mvi

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes

abstract class BaseBottomSheetFragment<V : MviView<*, *>> constructor(
    @LayoutRes private val layoutId: Int
) : FixedBottomSheetFragment(layoutId) {

    override fun getLayoutId(): Int = layoutId

    abstract fun getBinder(): MviViewModel<V>

    abstract fun createView(): V

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer registers itself when constructed, so its instance need not be kept.
        MviLifecycleObserver(getBinder(), viewLifecycleOwner)
        getBinder().bindView(createView())
    }

}
