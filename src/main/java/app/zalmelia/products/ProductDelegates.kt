/*
 * Builds a delegate that shows each CartHeaderUiModel in a list of Any with
 * SydaDorBoldHeaderBinding, writing the model's header text into the binding's text view. It uses
 * the same matcher, inflater, config and inflater-provider wiring as the shared header delegate,
 * but its config registers a bind step.
 */
package app.zalmelia.products

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SydaDorBoldHeaderBinding
import cart.header.CartHeaderUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(): AdapterDelegate<List<Any>> {

    return adapterDelegateViewBinding<CartHeaderUiModel, Any, SydaDorBoldHeaderBinding>(
        viewBinding = ProductBindingInflater,
        on = ProductTypeMatcher(),
        block = ProductBindingConfig,
        layoutInflater = ProductLayoutInflaterProvider
    )
}

private class ProductTypeMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        // Only the runtime type counts. Items and position are unused.
        return item is CartHeaderUiModel
    }
}

private object ProductBindingInflater : (LayoutInflater, ViewGroup) -> SydaDorBoldHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SydaDorBoldHeaderBinding {
        return SydaDorBoldHeaderBinding.inflate(inflater, parent, false)
    }
}

private object ProductBindingConfig :
    (AdapterDelegateViewBindingViewHolder<CartHeaderUiModel, SydaDorBoldHeaderBinding>) -> Unit {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<CartHeaderUiModel, SydaDorBoldHeaderBinding>) {
        // The config runs once per created holder. The lambda passed to bind runs on every bind,
        // and scope.item is the item current at that moment.
        scope.bind {
            scope.binding.text.text = scope.item.header
        }
    }
}

private object ProductLayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
