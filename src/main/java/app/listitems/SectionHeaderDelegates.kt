/*
 * Builds the adapter delegate that draws TableBrineRaUiModel entries inside a mixed list of
 * Identifiable items. When the delegate manager asks, the `on` check picks this delegate for
 * matching items. ParentInflaterProvider then takes a LayoutInflater from the parent's context,
 * and SectionHeaderInflater inflates the row binding. SectionHeaderBinder registers a bind
 * callback that hands the current item to the row's view each time the row is bound.
 */
package app.listitems

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaTableBlockBinding
import app.list.diff.Identifiable
import app.table.banner.TableBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object SectionHeaderDelegates {
    fun createDelegate(): AdapterDelegate<List<Identifiable>> {
        return adapterDelegateViewBinding<TableBrineRaUiModel, Identifiable, BrineRaTableBlockBinding>(
            viewBinding = SectionHeaderInflater,
            on = { it: Identifiable, _: List<Identifiable>, _: Int ->
                it is TableBrineRaUiModel
            },
            layoutInflater = ParentInflaterProvider,
            block = SectionHeaderBinder,
        )
    }

    object SectionHeaderInflater : (LayoutInflater, ViewGroup) -> BrineRaTableBlockBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): BrineRaTableBlockBinding {
            // Passing root with attachToParent false applies the parent's layout params while
            // leaving attachment to the RecyclerView.
            return BrineRaTableBlockBinding.inflate(layoutInflater, root, false)
        }
    }

    object SectionHeaderBinder : (AdapterBindingScope<TableBrineRaUiModel, BrineRaTableBlockBinding>) -> Unit {
        override fun invoke(scope: AdapterBindingScope<TableBrineRaUiModel, BrineRaTableBlockBinding>) {
            scope.defineDelegate()
        }

        fun AdapterBindingScope<TableBrineRaUiModel, BrineRaTableBlockBinding>.defineDelegate() {
            // The binding is read once, when the view holder is set up, and the bind lambda reuses
            // that local.
            val binding = binding
            // Payloads are ignored, so every bind, including a partial update, passes the whole
            // current item to setData again.
            bind { payloads: List<Any> ->
                binding.itemView.setData(item)
            }
        }
    }

    object ParentInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
