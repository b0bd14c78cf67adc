/*
 * Shows a bottom-sheet dialog wired like an argument-free view-model screen. Its view-model comes
 * from an injected builder through a Hilt entry point. A view holder reads the binding on demand.
 * Once the view exists, the fragment watches the view-model's actions and closes itself on a
 * dismiss action.
 */
package ru.caldefen.presentation.dialog.mitanix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.HeaderDescriptionBinding as DialogFragmentSberAvailabilityBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.mitanix.BinderFactory
import ui.mitanix.DialogAction as MenuAction
import ui.mitanix.MitaNixDialogViewHolder as MitaNixDialogViewImpl
import ui.mitanix.MitaNixDialogBinder as MitaNixDialogViewModel
import ui.mitanix.BinderProvider as MitaNixEntryPoint
import ui.binding.bottomSheetViewBinding

internal class MitaNixDialogFragment :
    Hilt_MitaNixDialogFragment<MitaNixDialogViewImpl>(LayoutIds.dialog_fragment_sber_availability) {

    @Inject
    lateinit var componentBuilder: BinderFactory

    /**
     * The factory lambda reads the lateinit componentBuilder, so the view-model must not be
     * accessed before injection.
     */
    override val viewModel: MitaNixDialogViewModel by ViewModelLazy(
        MitaNixDialogViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(componentBuilder.build(), MitaNixEntryPoint::class.java)
                    .binder
            )
        }
    )

    override val viewImpl: MitaNixDialogViewImpl by viewProperty {
        MitaNixDialogViewImpl(::binding)
    }

    override fun getBinder(): MitaNixDialogViewModel = viewModel

    /**
     * This uses bind rather than inflate, so it attaches to a view that already exists instead of
     * creating one.
     */
    private val binding by bottomSheetViewBinding(DialogFragmentSberAvailabilityBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This subscribes only after super.onViewCreated, so the view is ready before actions are
        // handled.
        observeInFragment(getBinder().actions, ::handleUiLabel)
    }

    private fun handleUiLabel(label: MenuAction) {
        when (label) {
            is MenuAction.Dismiss -> dismiss()
        }
    }

    companion object Factory {
        /**
         * No arguments are needed, because this component is built without any.
         */
        fun create() = MitaNixDialogFragment()
    }

}
