/*
 * Builds two adapter delegates for HomeBlock lists: a ScanAndGo card whose tap calls a no-argument
 * callback, and a placeholder layout for ScanAndGoStub items that binds nothing. Each delegate
 * combines a parent inflater built from the parent's context, a binding inflater called with
 * attachToParent false, and a setup block that runs once per new ViewHolder. The card block
 * registers no bind callback, so no item field is written into its views and every ScanAndGo item
 * shows the inflated layout unchanged.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanAndGoBinding
import app.binding.ShimmerCardBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object ZalmeLiaDelegates {

    /**
     * Only the tap is forwarded; the callback receives no data, since this delegate reads no field
     * of the ScanAndGo item.
     */
    fun createZalmeLiaItemDelegate(onZalmeLiaClicked: () -> Unit): AdapterDelegate<List<HomeBlock>> =
        adapterDelegateViewBinding<HomeBlock.ScanAndGo, HomeBlock, ScanAndGoBinding>(
            viewBinding = ZalmeLiaItemInflater,
            on = { item, _, _ -> item is HomeBlock.ScanAndGo },
            block = ZalmeLiaClickDelegate(onZalmeLiaClicked),
            layoutInflater = ZalmeLiaListParentInflater
        )

    /**
     * Handles ScanAndGoStub items with the card placeholder layout, whose binder does nothing.
     */
    fun createZalmeLiaListDelegate(): AdapterDelegate<List<HomeBlock>> =
        adapterDelegateViewBinding<HomeBlock.ScanAndGoStub, HomeBlock, ShimmerCardBinding>(
            viewBinding = ZalmeLiaInflater,
            on = { item, _, _ -> item is HomeBlock.ScanAndGoStub },
            block = ZalmeLiaBinder,
            layoutInflater = ZalmeLiaParentInflater
        )

    private object ZalmeLiaInflater : (LayoutInflater, ViewGroup) -> ShimmerCardBinding {
        // attachToParent is false because RecyclerView attaches the item view itself when it lays
        // out the holder.
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup
        ): ShimmerCardBinding = ShimmerCardBinding.inflate(inflater, root, false)
    }

    // The placeholder item has nothing to bind
    private object ZalmeLiaBinder :
        (AdapterDelegateViewBindingViewHolder<HomeBlock.ScanAndGoStub, ShimmerCardBinding>) -> Unit {
        override fun invoke(scope: AdapterDelegateViewBindingViewHolder<HomeBlock.ScanAndGoStub, ShimmerCardBinding>) = Unit
    }

    object ZalmeLiaParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)
    }

    object ZalmeLiaListParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)
    }


    private object ZalmeLiaItemInflater : (LayoutInflater, ViewGroup) -> ScanAndGoBinding {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup
        ): ScanAndGoBinding = ScanAndGoBinding.inflate(inflater, root, false)
    }


    private class ZalmeLiaClickDelegate(private val onZalmeLiaClicked: () -> Unit) :
        (AdapterDelegateViewBindingViewHolder<HomeBlock.ScanAndGo, ScanAndGoBinding>) -> Unit {

        private fun onZalmeLiaClick(
            scope: AdapterDelegateViewBindingViewHolder<HomeBlock.ScanAndGo, ScanAndGoBinding>,
            onClicked: () -> Unit,
            view: View
        ) {

            // Taps are skipped while the holder has no adapter position, as during removal, so the
            // callback fires only for a holder still in the list.
            if (scope.adapterPosition != RecyclerView.NO_POSITION) {
                onClicked()
            }
        }

        override fun invoke(
            scope: AdapterDelegateViewBindingViewHolder<HomeBlock.ScanAndGo, ScanAndGoBinding>
        ) {
            // The listener is attached to clRoot once, when the holder is created, and stays in
            // place across every later rebind of that holder.
            scope.binding.clRoot.setOnClickListener {
                    view -> onZalmeLiaClick(scope, onZalmeLiaClicked, view)
            }
        }
    }
}
