/*
 * Shows a bottom-sheet dialog whose view model is built lazily from a dialog-scoped dependency
 * graph seeded with the arguments that newInstance stored on the fragment. Once the view exists,
 * the fragment subscribes to the view model's effects and turns each UiLabel into a message, a
 * follow-up dialog or dismissal. The view implementation receives the binding as a property
 * reference rather than a value.
 */
package ru.caldefen.presentation.dialog.zalmelia.amountproduct

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import app.brivevik.AmountDialogBuilder as QuareFenProductDialogParamsContainer
import app.brivevik.ChannelSource as QuareFenProductDialogEntryPoint
import app.brivevik.QuareFenProductDialogBinder as QuareFenProductDialogViewModel
import app.brivevik.QuareFenProductDialogViewImpl
import app.brivevik.UiLabel
import javax.inject.Inject
import ru.caldefen.R
import app.binding.ZalmeLiaScreenBinding as DialogFragmentAmountProductBinding
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.drataza.DrataZaDialogFragment
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class QuareFenProductDialogFragment :
    Hilt_QuareFenProductDialogFragment<QuareFenProductDialogViewImpl>(
        R.layout.dialog_fragment_amount_product
    ) {
    companion object {
        /**
         * Attaches args to the new fragment; the view model factory reads them back with
         * getInitialArgs.
         */
        fun newInstance(args: QuareFenProductDialogArgs) =
            QuareFenProductDialogFragment().setInitialArgs(args)
    }

    @Inject
    lateinit var componentBuilder: QuareFenProductDialogParamsContainer

    // The view model comes from a dialog-scoped component built with this fragment's initial args.
    override val viewModel: QuareFenProductDialogViewModel by ViewModelLazy(
        QuareFenProductDialogViewModel::class,
        { viewModelStore },
        {
            // This lambda reads componentBuilder, so viewModel must not be accessed before Hilt
            // has injected the fragment.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.setArgs(getInitialArgs<QuareFenProductDialogArgs>()).build(),
                    QuareFenProductDialogEntryPoint::class.java
                ).getChannels()
            )
        }
    )

    private val binding by bottomSheetViewBinding(DialogFragmentAmountProductBinding::bind)

    override val viewImpl: QuareFenProductDialogViewImpl by viewProperty {
        QuareFenProductDialogViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed only after the view is created, and each one is routed through
        // handleUiLabel.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    private fun handleUiLabel(label: UiLabel) = when (label) {
        is UiLabel.ShowMessage -> showMessage(label.message.orEmpty())
        is UiLabel.ShowError -> showMessage(label.error)
        is UiLabel.ShowDrataZaDialog -> showExciseStickerDialog(label.args)
        UiLabel.Dismiss -> dismiss()
    }

    private fun showExciseStickerDialog(args: DrataZaDialogArgs) {
        // On the parent's manager the new dialog is not a child of this one, so the Dismiss label
        // does not take it down too.
        DrataZaDialogFragment.Factory.create(args).showDialog(parentFragmentManager)
    }
}
