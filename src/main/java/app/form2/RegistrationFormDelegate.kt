/*
 * Builds a RecyclerView adapter delegate that shows FormUiModel items in a registration form view.
 * The form view's listeners are set once for each view holder. When they fire, they pass the item
 * bound at that moment, or its id, to the supplied callbacks. A bind with no payloads sets all
 * form data. A bind with payloads goes through bindPayloads, which refreshes only the form
 * sections named by GalbeRenState markers.
 */
package app.form2

import app.binding.BrineRaFormBinding
import app.galberen.ui.GalbeRenState
import app.list.diff.Identifiable
import form.ui.FormUiModel
import fe.Mapper
import ru.caldefen.presentation.view.brinera.RegistrationFormView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createFormDelegate(
	onAttachCheckClicked: Mapper<String, Unit>,
	onDeleteCheckClicked: Mapper<String, Unit>,
	onFormChanged: (String, RegistrationFormView.FormChange) -> Unit,
	onFormSendClicked: Mapper<FormUiModel, Unit>,
	onViewTermsClicked: () -> Unit,
): AdapterDelegate<List<Identifiable>> = adapterDelegateViewBinding<FormUiModel, Identifiable, BrineRaFormBinding>(
	viewBinding = FormBindingInflater,
	layoutInflater = LayoutInflaterProvider,
	on = { item, _, _ ->
		item is FormUiModel
	},
	block = {

		binding.formView.setSendClickListener {
			onFormSendClicked(item)
		}
		binding.formView.setAttachCheckListener {
			onAttachCheckClicked(item.itemId)
		}
		binding.formView.setDeleteCheckListener {
			onDeleteCheckClicked(item.itemId)
		}
		binding.formView.setViewTermsListener {
			onViewTermsClicked()
		}
		binding.formView.setFormChangedListener { change ->
			onFormChanged(item.itemId, change)
		}

		bind { payloads ->
			if (payloads.isEmpty()) {
				// An empty payload list means a full bind, so every field is set from the item.
				binding.formView.setData(item)
			} else {
				bindPayloads(binding, item, payloads)
			}
		}
	}
)

// Each payload is a list of partial updates to apply to the form view.
private fun bindPayloads(
	binding: BrineRaFormBinding,
	model: FormUiModel,
	payloads: List<Any>
) {
	// Each element is checked against all four markers. Other elements are ignored, and a repeated
	// marker runs the same update again.
	payloads.forEach {
		(it as List<Any?>).forEach { item ->
			if (item is GalbeRenState.Additional) {
				binding.formView.fillFields(model)
			}
			if (item is GalbeRenState.OrderType) {
				binding.formView.updateOrderType(model)
			}
			if (item is GalbeRenState.File) {
				binding.formView.updateAttachment(model)
			}
			if (item is GalbeRenState.ButtonState) {
				binding.formView.updateSendButton(model)
			}
		}
	}
}
