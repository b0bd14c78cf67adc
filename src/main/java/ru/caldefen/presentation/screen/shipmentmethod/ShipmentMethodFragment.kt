/*
 * Hosts a shipment method screen whose binder is built for the payload given to newInstance. The
 * payload is stored as initial args and read back when the view model is first needed. It goes
 * into an injected component builder, and the binder from that component's provider is wrapped in
 * a ViewModelFactory. Once the view exists, the fragment turns each label from the binder's
 * resultSubject into a dialog, an error or a message. Closing the screen goes through the dismiss
 * check, which also emits an Opened event.
 */
package ru.caldefen.presentation.screen.shipmentmethod

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints.get as entryPoint
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DeliveryMethodsBinding as ShipmentMethodBinding
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment
import app.delivery2.ShipmentMethodComponentBuilder as ComponentBuilder
import app.delivery2.ShipmentMethodBinder as DeliveryViewModel
import app.delivery2.ShipmentMethodBinderProvider
import app.delivery2.ShipmentEffect as ShipmentMethodUiEvent
import app.delivery2.ShipmentEvent as ShipmentMethodUiLabel
import app.delivery2.ShipmentMethodView as ShipmentMethodViewImpl
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class ShipmentMethodFragment :
    Hilt_ShipmentMethodFragment<ShipmentMethodViewImpl>(LayoutIds.fragment_shipment_method),
    DismissCheck {

    /**
     * Hilt injects this builder, and the view model factory below reads it, so viewModel must not
     * be read before injection has run.
     */
    @Inject
    lateinit var componentBuilder: ComponentBuilder

    private val binding by fragmentViewBinding(ShipmentMethodBinding::bind)

    /**
     * Scoped to this fragment's viewModelStore, so the factory lambda runs only when the store has
     * no DeliveryViewModel yet.
     */
    override val viewModel: DeliveryViewModel by ViewModelLazy(
        DeliveryViewModel::class,
        { this.viewModelStore },
        {
            // The binder provider comes from a component built for the payload passed in the arguments
            ViewModelFactory(
                entryPoint(
                    componentBuilder
                        .withPayload(getInitialArgs<ShipmentMethodPayload>())
                        .build(),
                    ShipmentMethodBinderProvider::class.java
                ).provideBinder()
            )
        }
    )

    override val viewImpl by viewProperty {
        ShipmentMethodViewImpl(::binding)
    }

    /**
     * Shown for the Dismiss label, and only the positive button emits Idle back through the view,
     * so closing the dialog any other way sends no event.
     */
    private fun showConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds.shipment_method_title)
            .setMessage(ResourceIds.shipment_method_description)
            .setPositiveButton(ResourceIds.shipment_method_confirm) { dialog, which ->
                viewImpl.emitEvent(ShipmentMethodUiEvent.Idle)
            }
            .create().show()
    }

    private fun showFastDeliveryDialog(args: FastDeliveryDialogArgs) {
        // Uses childFragmentManager, so the dialog is owned by this fragment rather than its host.
        FastDeliveryDialogFragment.newInstance(args).showDialog(childFragmentManager)
    }

    private fun handleUiLabel(label: ShipmentMethodUiLabel) {
        when (label) {
            ShipmentMethodUiLabel.Dismiss -> showConfirmDialog()
            is ShipmentMethodUiLabel.ShowFastDeliveryDialog -> showFastDeliveryDialog(label.payload)
            is ShipmentMethodUiLabel.ShowError -> showError(label.error)
            is ShipmentMethodUiLabel.ShowMessage -> label.message?.let { showMessage(it) }
        }
    }

    /**
     * Always reports the screen as dismissible, and each call emits one Opened event as a side
     * effect.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(ShipmentMethodUiEvent.Opened)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribes only after the view is created, because handling a Dismiss label goes through
        // viewImpl.
        observeInFragment(viewModel.resultSubject, ::handleUiLabel)
    }

    companion object {
        /**
         * The payload set here is what getInitialArgs reads back when the view model factory
         * builds the component.
         */
        fun newInstance(
            payload: ShipmentMethodPayload
        ) = ShipmentMethodFragment().setInitialArgs(payload)
    }
}
