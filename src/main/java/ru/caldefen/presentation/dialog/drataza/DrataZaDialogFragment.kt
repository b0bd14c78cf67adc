/*
 * Shows a dialog whose view-model is built on first use from the injected component builder,
 * seeded with the arguments stored on the fragment. The view wrapper reads the layout binding on
 * demand. Once the view exists, the fragment listens to the view-model's output and closes itself
 * on a dismiss action. Instances should come from Factory.create so the arguments are in place
 * before the view-model is first requested.
 */
package ru.caldefen.presentation.dialog.drataza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.card.MaterialCardView
import app.binding.DialogDrataZaBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.drataza.DrataZaBuilder as ComponentBuilder
import app.drataza.ScanSkipAction as MenuAction
import app.drataza.DrataZaDialogViewImpl
import app.drataza.DrataZaDialogBinder as DrataZaDialogViewModel
import app.drataza.BinderProvider as DrataZaEntryPoint
import ui.binding.dialogViewBinding

internal class DrataZaDialogFragment :
    Hilt_DrataZaDialogFragment<DrataZaDialogViewImpl>(LayoutIds.dialog_scan_excise_sticker) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory lambda runs only on first access and reads the lateinit componentBuilder, so
     * touching viewModel before injection throws.
     */
    private val viewModel: DrataZaDialogViewModel by ViewModelLazy(
        DrataZaDialogViewModel::class,
        { viewModelStore },
        {
            // The component is built from getInitialArgs, so the arguments set by create must
            // already be on the fragment at this point.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs<DrataZaDialogArgs>())
                        .build(),
                    DrataZaEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    private val viewImpl: DrataZaDialogViewImpl by viewProperty {
        // Passing ::binding lets the view wrapper reach the binding when it needs it, not when the
        // wrapper is built.
        DrataZaDialogViewImpl(::binding)
    }

    private val binding: DialogDrataZaBinding by dialogViewBinding(
        DialogDrataZaBinding::inflate
    )

    override fun getBinder(): DrataZaDialogViewModel = viewModel

    override fun createView(): DrataZaDialogViewImpl = viewImpl

    // The binding delegate inflates the layout; its root card is the dialog's view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MaterialCardView {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the view exists before any output arrives.
        observeInFragment(viewModel.output, ::handleUiLabel)
    }

    private fun handleUiLabel(label: MenuAction) {
        // Dismiss is the only action handled, and it closes the dialog.
        when (label) {
            is MenuAction.Dismiss -> dismiss()
        }
    }

    companion object Factory {
        fun create(args: DrataZaDialogArgs): DrataZaDialogFragment {
            // setInitialArgs stores args on the fragment for the view-model factory to read later.
            return DrataZaDialogFragment().setInitialArgs(args)
        }
    }
}
