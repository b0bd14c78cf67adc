/*
 * Builds the adapter delegate that renders CartHeaderUiModel items as ZalmeLiaHeaderBinding rows
 * showing the header text. Its parts match the product delegate: a type matcher, a non-attaching
 * inflater, the parent's LayoutInflater and a bind callback reading the scope's current item.
 */
package app.zalmelia.products

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ZalmeLiaHeaderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import cart.header.CartHeaderUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The header text delegate.
 *
 */
object TextDelegateFactory {

    fun createTextDelegate(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<CartHeaderUiModel, Any, ZalmeLiaHeaderBinding>(
        viewBinding = TextBindingInflater,
        on = TextItemMatcher(),
        block = TextDelegateConfigurator,
        layoutInflater = TextLayoutInflater
    )

    private class TextItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
        // Ignores the list and position, so each CartHeaderUiModel, wherever it sits, gets this
        // row type.
        override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
            item is CartHeaderUiModel
    }

    private object TextBindingInflater : (LayoutInflater, ViewGroup) -> ZalmeLiaHeaderBinding {
        /**
         * Passing false leaves attaching the row to RecyclerView.
         */
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
            ZalmeLiaHeaderBinding.inflate(layoutInflater, root, false)
    }

    private object TextLayoutInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)
    }

    private object TextDelegateConfigurator :
        (AdapterBindingScope<CartHeaderUiModel, ZalmeLiaHeaderBinding>) -> Unit {

        override fun invoke(scope: AdapterBindingScope<CartHeaderUiModel, ZalmeLiaHeaderBinding>) {
            // Registering the binder here makes it run on each bind, using the item the holder
            // currently shows.
            scope.bind(TextListBinder(scope))
        }

        private class TextListBinder(
            private val scope: AdapterBindingScope<CartHeaderUiModel, ZalmeLiaHeaderBinding>
        ) : (List<*>) -> Unit {

            override fun invoke(items: List<*>) {
                val binding = scope.binding
                val item = scope.item

                with(binding) {
                    // Payloads are ignored, and the header is set in full on every bind. It is the
                    // same value that ObveDexAdapter's areItemsTheSame compares for header rows.
                    text.setText(item.header)
                }
            }
        }
    }
}
