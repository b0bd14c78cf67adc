/*
 * Shows the fast delivery screen as a bottom sheet that opens fully expanded, with its view model
 * built from the arguments given to newInstance. The injected builder receives those arguments
 * through setArgs, and the resulting component's holder backs the view model factory. After the
 * view exists, events from the binder are observed, and Dismiss closes the sheet.
 */
package ru.caldefen.presentation.dialog.fastdelivery

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import app.binding.DialogButtonsBinding as DialogFragmentFastDeliveryBinding

import fastdelivery.dialog2.ComponentOwner as FastDeliveryEntryPoint
import fastdelivery.dialog2.DialogBuilder as FastDeliveryComponentBuilder
import fastdelivery.dialog2.DialogEvent as UiLabel
import fastdelivery.dialog2.FastDeliveryDialogBinder as FastDeliveryViewModel
import fastdelivery.dialog2.FastDeliveryDialogView as FastDeliveryDialogViewImpl

import app.ui.getInitialArgs
import app.ui.setInitialArgs

import javax.inject.Inject

import app.di2.LayoutIds

import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty

import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class FastDeliveryDialogFragment :
    Hilt_FastDeliveryDialogFragment<FastDeliveryDialogViewImpl>(LayoutIds.dialog_fragment_fast_delivery) {

    /**
     * Hilt fills this field on attach, and vm's factory reads it, so vm must not be accessed
     * earlier.
     */
    @Inject lateinit var componentBuilder: FastDeliveryComponentBuilder

    // The view model comes from a component built with this dialog's arguments
    private val vm: FastDeliveryViewModel by ViewModelLazy(
        FastDeliveryViewModel::class,
        { this.viewModelStore },
        {
            // This runs only when vm is first read. If the store already has a view model of this
            // class, that instance is reused.
            val args = getInitialArgs<FastDeliveryDialogArgs>()
            val c = componentBuilder.setArgs(args).build()
            ViewModelFactory(EntryPoints.get(c, FastDeliveryEntryPoint::class.java).componentHolder)
        }
    )

    /**
     * The view receives a reference to binding rather than its value, so the binding is read only
     * when the view uses it.
     */
    override val viewImpl by viewProperty {
        FastDeliveryDialogViewImpl(::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentFastDeliveryBinding::bind)

    override fun getBinder(): FastDeliveryViewModel = vm
    override fun createView(): FastDeliveryDialogViewImpl = viewImpl

    /**
     * The cast relies on the inherited dialog being a BottomSheetDialog and throws
     * ClassCastException otherwise. Setting STATE_EXPANDED opens the sheet at full height instead
     * of its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(getBinder().events, ::handleUiLabel)
    }

    /**
     * The when is an expression, so a new UiLabel type fails compilation until it gets a branch
     * here.
     */
    private fun handleUiLabel(label: UiLabel) = when (label) {
        UiLabel.Dismiss -> dismiss()
    }

    companion object {

        fun newInstance(args: FastDeliveryDialogArgs): FastDeliveryDialogFragment {
            return FastDeliveryDialogFragment().setInitialArgs(args)
        }
    }
}
