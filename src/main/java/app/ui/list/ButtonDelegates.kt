/*
 * Builds a list adapter delegate that shows each VoiceAssistantButtonUiModel as a button. It
 * claims only items of that type and hands the bound item's action to the supplied callback when
 * the button is clicked.
 */
package app.ui.list

import android.view.LayoutInflater
import app.binding.VoiceAssistantButtonBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import delegates.viewbinding.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import app.voiceassistant8.VoiceAssistantCommand
import voiceassistant3.VoiceAssistantButtonUiModel

fun createButtonDelegate(
	onButtonActionClicked: (VoiceAssistantCommand) -> Unit
): AdapterDelegate<List<Identifiable>> =
	ViewBindingAdapterDelegate<VoiceAssistantButtonUiModel, Identifiable, VoiceAssistantButtonBinding>(
		inflate = { layoutInflater, root ->
			VoiceAssistantButtonBinding.inflate(layoutInflater, root, false)
		},
		createDisplayableItem = { item, _, _ -> item is VoiceAssistantButtonUiModel },
		setup = {
			binding.assistant.button.setOnClickListener {
				// Reads item when the click happens, so a recycled row reports the action of the
				// model it currently shows.
				onButtonActionClicked(item.action)
			}
			onBind {
				binding.assistant.button.text = item.title
			}
		},
		getLayoutInflater = { parent ->
			LayoutInflater.from(parent.context)
		},
	)
