/*
 * Builds an adapter delegate that shows a VoiceAssistantVariantsUiModel as a variants view. It
 * passes the model's variant list to the view on each bind and sends taps on a single reply
 * variant to the supplied callback.
 */
package app.ui.list

import android.view.LayoutInflater
import app.binding.ItemVoiceAssistantVariantsBinding as VoiceAssistantVariantsBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import delegates.viewbinding.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import voiceassistant3.VoiceAssistantVariantsUiModel
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel

fun createVariantDelegate(
	onVariantClicked: (VoiceAssistantReplyVariantUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> =
	ViewBindingAdapterDelegate<VoiceAssistantVariantsUiModel, Identifiable, VoiceAssistantVariantsBinding>(
		inflate = { layoutInflater, root ->
			VoiceAssistantVariantsBinding.inflate(layoutInflater, root, false)
		},
		createDisplayableItem = { item, _, _ -> item is VoiceAssistantVariantsUiModel },
		setup = {
			binding.variants.onVariantClicked = onVariantClicked
			onBind {
				// The click callback is assigned once in setup, so each bind only replaces the
				// data the same view shows.
				binding.variants.setData(item.variants)
			}
		},
		getLayoutInflater = { parent ->
			LayoutInflater.from(parent.context)
		},
	)
