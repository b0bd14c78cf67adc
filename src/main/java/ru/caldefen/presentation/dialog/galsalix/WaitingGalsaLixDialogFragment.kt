/*
 * Builds its binder from a dialog component and binds a WaitingDialogView to each new view; the
 * binder's only effect, Dismiss, closes the sheet.
 */
package ru.caldefen.presentation.dialog.galsalix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.ClearlyDialogBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding
import ui.waitingdialog.BinderProvider
import ui.waitingdialog.ComponentBuilder
import ui.waitingdialog.SideEffect
import ui.waitingdialog.WaitingDialogBinder
import ui.waitingdialog.WaitingDialogView

/**
 * Bottom sheet telling that delivery is awaited; its button closes it.
 */
@AndroidEntryPoint
internal class WaitingGalsaLixDialogFragment :
    Hilt_WaitingGalsaLixDialogFragment<WaitingDialogView>(R.layout.dialog_fragment_waiting_galsalix) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Built on first access, after injection, from a fresh dialog component.
     */
    private val vm: WaitingDialogBinder by ViewModelLazy(
        WaitingDialogBinder::class,
        { viewModelStore },
        {
            // The factory, and the component it wraps, is built on the first read of vm in this
            // fragment instance; the view model store keeps the returned binder only if it has
            // none yet.
            ViewModelFactory(
                EntryPoints.get(componentBuilder.build(), BinderProvider::class.java).provideBinder()
            )
        }
    )

    /**
     * The binding is passed as a property reference, so the view reads it when it needs it rather
     * than at construction.
     */
    override val viewImpl by viewProperty { WaitingDialogView(::binding) }

    private val binding by bottomSheetViewBinding(ClearlyDialogBinding::bind)

    override fun getBinder(): WaitingDialogBinder = vm

    override fun createView(): WaitingDialogView = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(vm.getEffects(), ::handleSideEffect)
    }

    /**
     * Used as an expression, this when must be exhaustive, so a new SideEffect case fails to
     * compile here until it is handled.
     */
    private fun handleSideEffect(effect: SideEffect) = when (effect) {
        SideEffect.Dismiss -> dismiss()
    }

    companion object {
        fun newInstance(): WaitingGalsaLixDialogFragment = WaitingGalsaLixDialogFragment()
    }
}
