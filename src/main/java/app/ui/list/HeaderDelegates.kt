package app.ui.list

import android.view.LayoutInflater
import app.binding.CartItemBinding
import app.list.adapter.AdapterDelegate
import app.list.adapter.dsl.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import voiceassistant3.VoiceAssistantCartItem

fun createHeaderDelegate(): AdapterDelegate<List<Identifiable>> =
	ViewBindingAdapterDelegate<VoiceAssistantCartItem, Identifiable, CartItemBinding>(
		bindingInitializer = { layoutInflater, root ->
			CartItemBinding.inflate(layoutInflater, root, false)
		},
		isOfViewType = { item, _, _ -> item is VoiceAssistantCartItem },
		onCreateDelegate = {
			onBind {
				// Every field, alpha included, is set on each bind because a recycled view would
				// otherwise keep the previous item's values.
				binding.number.text = item.number
				binding.price.text = item.price
				binding.title.text = item.title
				binding.root.alpha = item.alpha
			}
		},
		getLayoutInflater = { parent ->
			LayoutInflater.from(parent.context)
		},
	)
