/*
 * Presents the rate-order screen as a bottom sheet dialog whose view model is built from a
 * component created with the fragment's initial arguments. The same arguments feed both the
 * component and the view implementation, so they must be attached through newInstance before
 * either is first used. Once the view exists, the fragment reacts to one-time effects from the
 * view model by showing an error or by notifying an optional listener and dismissing.
 */
package ru.caldefen.presentation.dialog.rateorder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.DialogFragmentRateOrderBinding
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import javax.inject.Inject
import rateorder2.RateOrderBuilder
import rateorder2.RateOrderDialogBinder as RateOrderDialogView
import rateorder2.RateOrderDialog as RateOrderDialogViewImpl
import rateorder2.ResourceHolder
import rateorder2.RateOrderEffect
import app.di2.LayoutIds
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.model.payload.CaldeFenScreenPayload
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

class RateOrderDialogFragment : Hilt_RateOrderDialogFragment<RateOrderDialogViewImpl>(LayoutIds.dialog_fragment_rate_order) {

    @Inject lateinit var componentBuilder: RateOrderBuilder

    /**
     * The factory lambda runs only when the view model is first created: it builds a component
     * from the initial args, takes its ResourceHolder entry point and wraps that state in a
     * ViewModelFactory.
     */
    override val viewModel by ViewModelLazy(RateOrderDialogView::class, { this.viewModelStore }, {
        val component = EntryPoints.get(
            componentBuilder
                .withArgs(getInitialArgs())
                .build(),
            ResourceHolder::class.java
        )
        ViewModelFactory(component.state)
    })

    override val viewImpl by viewProperty { RateOrderDialogViewImpl(::binding, getInitialArgs()) }

    private val binding by bottomSheetViewBinding(DialogFragmentRateOrderBinding::bind)

    /**
     * Both listeners may be null, in which case the matching effect only dismisses the dialog.
     */
    private var payloadListener: ((CaldeFenScreenPayload) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    override fun getBinder(): RateOrderDialogView = viewModel

    override fun createView(): RateOrderDialogViewImpl = viewImpl

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = 3
        dialog.behavior.isHideable = true
        dialog.behavior.skipCollapsed = true
        return dialog
    }
    /**
     * Returns the fragment itself so the setters can be chained after newInstance.
     */
    fun setPayloadListener(listener: ((CaldeFenScreenPayload) -> Unit)?) = apply { payloadListener = listener }
    fun setDismissListener(listener: (() -> Unit)?) = apply { dismissListener = listener }

    private fun handleUiLabel(uiLabel: RateOrderEffect) {
        when (uiLabel) {
            is RateOrderEffect.ShowError -> showMessage(uiLabel.error)
            is RateOrderEffect.Dismiss -> {
                // The listener runs before dismiss, so the caller is told while the dialog is
                // still attached.
                dismissListener?.invoke()
                dismiss()
            }
            is RateOrderEffect.RedirectToOrder -> {
                // The order id from the effect travels to the caller inside an ORDER payload.
                payloadListener?.invoke(CaldeFenScreenPayload(CaldeFenScreenPayload.ExtraAction.ORDER, uiLabel.orderId))
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed only after the base view setup, once the binder exists.
        observeInFragment(getBinder().oneTimeEffect, ::handleUiLabel)
    }

    companion object {
        fun newInstance(args: RateOrderDialogArgs): RateOrderDialogFragment = RateOrderDialogFragment().setInitialArgs(args)
    }
}
