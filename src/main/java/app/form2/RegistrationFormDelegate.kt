package app.form2

import app.binding.BrineRaFormBinding
import app.galberen.ui.GalbeRenState
import app.list.diff.Identifiable
import form.ui.FormUiModel
import fe.Function0
import fe.Function2
import fe.Mapper
import ru.caldefen.presentation.view.brinera.RegistrationFormView
import ua.AdapterDelegate
import va.adapterDelegate

fun createFormDelegate(
	onAttachCheckClicked: Mapper<String, Unit>,
	onDeleteCheckClicked: Mapper<String, Unit>,
	onFormChanged: Function2<String, RegistrationFormView.FormChange, Unit>,
	onFormSendClicked: Mapper<FormUiModel, Unit>,
	onViewTermsClicked: Function0<Unit>,
): AdapterDelegate<List<Identifiable>> = adapterDelegate(
	bindingInflater = FormBindingInflater,
	viewHolder = LayoutInflaterProvider,
	isOfViewType = { item, _, _ ->
		item is FormUiModel
	},
	onBindViewHolder = {

		binding.formView.sendClickListener = {
			onFormSendClicked(item)
		}
		binding.formView.attachCheckListener = {
			onAttachCheckClicked(item.itemId)
		}
		binding.formView.deleteCheckListener = {
			onDeleteCheckClicked(item.itemId)
		}
		binding.formView.viewTermsListener = {
			onViewTermsClicked()
		}
		binding.formView.formChangedListener = { change ->
			onFormChanged(item.itemId, change)
		}

		onPayloads { payloads ->
			if (payloads.isEmpty()) {
				// An empty payload list means a full bind, so the whole model is pushed to the
				// form view.
				binding.formView.setData(item)
			} else {
				// A non-empty payload list applies only the partial refreshes it names, instead of
				// rebinding the whole form.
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
	// Each payload is cast to a list, so a payload of any other type throws ClassCastException.
	payloads.forEach {
		(it as List<Any?>).forEach { item ->
			if (item is GalbeRenState.FillFields) {
				// The checks are independent, so one update list can trigger several partial
				// refreshes, applied in list order.
				binding.formView.fillFields(model)
			}
			if (item is GalbeRenState.UpdateOrderType) {
				binding.formView.updateOrderType(model)
			}
			if (item is GalbeRenState.UpdateAttachment) {
				binding.formView.updateAttachment(model)
			}
			if (item is GalbeRenState.UpdateSendButton) {
				binding.formView.updateSendButton(model)
			}
		}
	}
}
