/*
 * Builds the delegate that draws a basket order summary. Items of the basket order type are
 * inflated into the order layout and bound on each payload pass. The binder copies the basket,
 * total, weight, discount, overweight and delivery strings into text views. It shows or hides the
 * discount and overweight rows from the model's flags.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.VoiceAssistantOrderBinding
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import bindingdelegates.AdapterBindingScope
import bindingdelegates.BindingAdapterDelegate
import bindingdelegates.onBindPayloads
import voiceassistant3.VoiceAssistantBasketOrderUiModel

internal object ProductInfoDelegate {

    @JvmStatic
    fun createDelegate(): AdapterDelegate<List<Identifiable>> {
        return BindingAdapterDelegate(
            Inflater,
            { item, _, _ -> item is VoiceAssistantBasketOrderUiModel },
            Binder,
            ParentInflater
        )
    }

    private object Binder : (
            AdapterBindingScope<VoiceAssistantBasketOrderUiModel, VoiceAssistantOrderBinding>
        ) -> Unit {

        override fun invoke(
            bs: AdapterBindingScope<VoiceAssistantBasketOrderUiModel, VoiceAssistantOrderBinding>
        ) {
            // Text and visibility are written on every bind, and visibility is set in both the
            // shown and hidden case, so a recycled view never keeps the previous order's state.
            bs.onBindPayloads {
                val item = bs.item

                bs.binding.productsTotalPrice.text = item.basket
                bs.binding.totalPrice.text = item.total
                bs.binding.weightText.text = item.weight

                bs.binding.discountText.text = item.discount
                bs.binding.overweightText.text = item.overweight
                bs.binding.deliveryText.text = item.delivery

                // One value drives both the discount text and its header, so the two always appear
                // or hide together.
                val discountVisibility = if (item.isDiscount) View.VISIBLE else View.GONE

                bs.binding.discountText.visibility = discountVisibility
                bs.binding.discountHeader.visibility = discountVisibility
                // The whole overweight group toggles as one from isOverweight. Its text is still
                // set above even when the group is hidden.
                bs.binding.overweightGroup.visibility =
                    if (item.isOverweight) View.VISIBLE else View.GONE
            }
        }
    }

    private object Inflater : (
            LayoutInflater,
            ViewGroup
        ) -> VoiceAssistantOrderBinding {
        override operator fun invoke(
            layoutInflater: LayoutInflater,
            root: ViewGroup
        ): VoiceAssistantOrderBinding {
            // Inflated without attaching, because the RecyclerView adds the view to the parent
            // itself.
            return VoiceAssistantOrderBinding.inflate(layoutInflater, root, false)
        }
    }

    private object ParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
