package app.ui.list

import android.view.LayoutInflater
import app.binding.VoiceAssistantButtonBinding
import app.list.adapter.AdapterDelegate
import app.list.adapter.dsl.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import app.voiceassistant8.VoiceAssistantCommand
import voiceassistant3.VoiceAssistantButtonUiModel

fun createButtonDelegate(
	onButtonActionClicked: (VoiceAssistantCommand) -> Unit
): AdapterDelegate<List<Identifiable>> =
	ViewBindingAdapterDelegate<VoiceAssistantButtonUiModel, Identifiable, VoiceAssistantButtonBinding>(
		bindingInitializer = { layoutInflater, root ->
			VoiceAssistantButtonBinding.inflate(layoutInflater, root, false)
		},
		isOfViewType = { item, _, _ -> item is VoiceAssistantButtonUiModel },
		onCreateDelegate = {
			binding.buttonLayout.button.setOnClickListener {
				// The listener is set once per holder but reads item when clicked, so it sends the
				// action of the item bound at that moment.
				onButtonActionClicked(item.action)
			}
			onBind {
				binding.buttonLayout.button.text = item.title
			}
		},
		getLayoutInflater = { parent ->
			LayoutInflater.from(parent.context)
		},
	)
