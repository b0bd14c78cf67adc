/*
 * Builds an adapter delegate that renders each VoiceAssistantCartItemUiModel as a cart item row.
 * On every bind it copies the model's number, price and title text and its alpha into the row.
 */
package app.ui.list

import android.view.LayoutInflater
import app.binding.CartItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import delegates.viewbinding.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import voiceassistant3.VoiceAssistantCartItemUiModel

fun createHeaderDelegate(): AdapterDelegate<List<Identifiable>> =
	ViewBindingAdapterDelegate<VoiceAssistantCartItemUiModel, Identifiable, CartItemBinding>(
		inflate = { layoutInflater, root ->
			CartItemBinding.inflate(layoutInflater, root, false)
		},
		createDisplayableItem = { item, _, _ -> item is VoiceAssistantCartItemUiModel },
		setup = {
			onBind {
				binding.number.text = item.number
				binding.price.text = item.price
				binding.title.text = item.title
				// Alpha comes from the model, so the same layout can be shown dimmed or fully
				// opaque depending on the item.
				binding.root.alpha = item.alpha
			}
		},
		getLayoutInflater = { parent ->
			LayoutInflater.from(parent.context)
		},
	)
