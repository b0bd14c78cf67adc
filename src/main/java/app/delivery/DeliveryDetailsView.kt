/*
 * Binds the approve-order layout to the delivery screen. Taps and comment edits become
 * DeliveryDetailsIntent values, and each Model passed to renderModel is copied onto the views as
 * text and visibility.
 */
package app.delivery

import androidx.core.view.isVisible
import app.binding.FragmentApproveOrderBinding
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

class DeliveryDetailsView(
        binding: () -> FragmentApproveOrderBinding
) : BaseMviView<FragmentApproveOrderBinding, Model, DeliveryDetailsIntent>(binding) {

    init {
        // The binding provider is called once here, so the layout must already exist when this
        // view is constructed.
        val viewBinding = binding()
        viewBinding.toolbar.backIcon.setOnClickListener { emitEvent(DeliveryDetailsIntent.CancelClicked) }
        viewBinding.btnSendOrder.setOnClickListener { emitEvent(DeliveryDetailsIntent.SaveClicked) }
        // Every text change sends the whole current comment, not just the edited part.
        viewBinding.etCommentOrder.addOnTextChanged { emitEvent(DeliveryDetailsIntent.OnCommentChanged(it.toString())) }
    }

    override fun renderModel(binding: FragmentApproveOrderBinding, model: Model) {
        // Заголовок
        binding.toolbar.title.setText(model.screenTitle)
        binding.tvPickupType.setText(model.pickupTypeTitle)

        binding.mainViewContainer.isVisible = model.isMainContentVisible

        // Pickup and delivery blocks use separate flags, so nothing here keeps them mutually
        // exclusive.
        binding.llDeliveryDetails.isVisible = model.deliveryDetailsIsVisible

        binding.llPickupDetails.isVisible = model.pickupDetailsIsVisible
        binding.tvPickupShopName.setText(model.shopNamePickupTitle)
        binding.tvPickupShopAddress.setText(model.addressPickupTitle)

        binding.tvPickupInterval.setText(model.dateIntervalPickupTitle)

        // Доставка
        binding.tvAddress.setText(model.addressDeliveryTitle)
        binding.tvFlat.setText(model.flatDeliveryTitle)
        binding.tvEntrance.setText(model.entranceDeliveryTitle)
        binding.tvFloor.setText(model.floorDeliveryTitle)
        binding.tvIntercom.setText(model.intercomDeliveryTitle)
        // Unlike the labels, the comment field is written through setTextIfChanged, because edits
        // to this same field are fed back as OnCommentChanged in init.
        binding.etCommentOrder.setTextIfChanged(model.comment)
        binding.tvQuaneDex.setText(model.dateIntervalDeliveryTitle)
        binding.tvDeliveryCaption.setText(model.deliveryCaption)
        binding.tvQuaneDex.isVisible = model.quaneDexIsVisible

        // Часики
        binding.loading.root.isVisible = model.isLoading
    }
}
