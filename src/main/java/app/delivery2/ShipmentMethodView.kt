/*
 * Draws the shipment-method screen from ShipmentMethodModel and turns taps into ShipmentEffect
 * events. The init block sets the title and attaches listeners to the back arrow and five options.
 * renderModel then shows or hides the loading overlay and each option by its flag.
 */
package app.delivery2

import android.view.View
import app.binding.DeliveryMethodsBinding
import app.di2.ResourceIds
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.getStringRes
import ui.binding.BaseMviView

/**
 * The binding lambda is passed to BaseMviView and is also invoked once in init.
 */
class ShipmentMethodView(
    binding: () -> DeliveryMethodsBinding,
) : BaseMviView<DeliveryMethodsBinding, ShipmentMethodModel, ShipmentEffect>(binding), MviView<Any, ShipmentEffect> {

    /**
     * binding() is called once, so listeners are attached a single time. Each option emits a fixed
     * ShipmentEffect, and eventMapper in ShipmentMethodBinder turns it into a store action.
     */
    init {
        with(binding()) {
            // The title text comes from a string resource, resolved through the root view.
            actionBar.tvTitle.text = root.getStringRes(ResourceIds.method_obtain_header)
            // The back arrow emits Opened, which ShipmentMethodBinder maps to Action.Reset.
            actionBar.ivBack.setOnClickListener { emitEvent(ShipmentEffect.Opened) }
            moDeliveryHour.setOnClickListener { emitEvent(ShipmentEffect.Loading) }
            moDelivery.setOnClickListener { emitEvent(ShipmentEffect.Success) }
            moPickup.setOnClickListener { emitEvent(ShipmentEffect.Failure) }
            moPartnerPickup.setOnClickListener { emitEvent(ShipmentEffect.Cancelled) }
            moPartnerDelivery.setOnClickListener { emitEvent(ShipmentEffect.Closed) }
        }
    }

    /**
     * Runs for each new model. Each flag maps to VISIBLE when true and GONE when false. For
     * example, fastDeliveryIsVisible = false sets moDeliveryHour to GONE, so it takes no space and
     * cannot be tapped.
     */
    override fun renderModel(binding: DeliveryMethodsBinding, model: ShipmentMethodModel) {
        binding.loading.root.visibility = if (model.isLoading) View.VISIBLE else View.GONE
        binding.moPickup.visibility = if (model.pickupIsVisible) View.VISIBLE else View.GONE
        binding.moDelivery.visibility = if (model.deliveryIsVisible) View.VISIBLE else View.GONE
        binding.moDeliveryHour.visibility = if (model.fastDeliveryIsVisible) View.VISIBLE else View.GONE
        binding.moPartnerPickup.visibility = if (model.partnerPickupIsVisible) View.VISIBLE else View.GONE
        binding.moPartnerDelivery.visibility = if (model.partnerDeliveryIsVisible) View.VISIBLE else View.GONE
    }
}
