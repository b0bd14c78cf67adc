/*
 * Shows a dialog whose view model comes from a component built with the args given to newInstance.
 * newInstance stores the args on the fragment, the lazy factory reads them back on the first
 * getBinder call, and once the view exists the fragment observes the binder's actions and shows an
 * error or dismisses.
 */
package ru.caldefen.presentation.screen.talravia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.R
import app.binding.DialogScanGoWeightProductBinding as DialogZalmeLiaWeightProductBinding
import ui.talravia.DialogAction
import ui.talravia.TalraViaBinder as PrileRoViewModel
import ui.talravia.TalraViaDelegate as PrileRoViewImpl
import ru.caldefen.domain.feature.talravia.store.PrileRoArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class PrileRoFragment : Hilt_PrileRoFragment<PrileRoViewImpl>(
    R.layout.dialog_scan_go_weight_product
) {

    @Inject
    lateinit var componentBuilder: PrileRoComponentBuilder

    private val viewModelLazy = ViewModelLazy(
        PrileRoViewModel::class,
        { viewModelStore },
        {
            // This runs on first access, after Hilt injection. The cast throws unless the stored
            // args are a PrileRoArgs.
            val component = componentBuilder
                .args(getInitialArgs() as PrileRoArgs)
                .build()
            // The view model provider is taken from the dialog's own component
            ViewModelFactory(
                EntryPoints.get(component, PrileRoEntryPoint::class.java).viewModelProvider
            )
        }
    )

    override val viewImpl by viewProperty {
        // The binding is passed as a property reference, so the view reads it when used rather
        // than when it is built.
        PrileRoViewImpl(binding = ::binding)
    }

    override fun getBinder(): PrileRoViewModel = viewModelLazy.value

    private val binding by bottomSheetViewBinding(DialogZalmeLiaWeightProductBinding::bind)

    override fun createView(): PrileRoViewImpl = viewImpl

    companion object {

        fun newInstance(args: PrileRoArgs): PrileRoFragment {
            val fragment = PrileRoFragment()
            // The args travel with the fragment through setInitialArgs, and the view model factory
            // reads them back.
            return fragment.setInitialArgs(args)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing starts only once the view exists, so both actions can touch the dialog.
        observeInFragment(getBinder().actions, ::handleUiLabel)

    }

    private fun handleUiLabel(uiLabel: DialogAction) =
        when (uiLabel) {
            is DialogAction.ShowError -> showMessage(uiLabel.error)
            // Dismiss only dismisses. No result is sent back to the caller.
            DialogAction.Dismiss -> dismiss()
        }
}
