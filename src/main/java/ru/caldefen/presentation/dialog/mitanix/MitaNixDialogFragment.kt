package ru.caldefen.presentation.dialog.mitanix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import databinding.DialogFragmentSberAvailabilityBinding
import di.ComponentFactory
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import mitanix.ComponentBuilder
import mitanix.MenuAction
import mitanix.MitaNixDialogViewImpl
import mitanix.MitaNixDialogViewModel
import mitanix.MitaNixEntryPoint
import viewbinding.bottomSheetViewBinding

internal class MitaNixDialogFragment :
    Hilt_MitaNixDialogFragment(LayoutIds.dialog_fragment_sber_availability) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The ViewModel is scoped to this fragment's own store, so it survives configuration changes;
     * the factory lambda runs only when the store has no instance yet.
     */
    override val binder: MitaNixDialogViewModel by ViewModelLazy(
        MitaNixDialogViewModel::class,
        { viewModelStore },
        {
            // componentBuilder is field-injected, so the factory must not run before injection,
            // i.e. before the first access to binder.
            ViewModelFactory(
                ComponentFactory.get(componentBuilder.build(), MitaNixEntryPoint::class.java)
                    .viewModelProvider()
            )
        }
    )

    override val viewImpl: MitaNixDialogViewImpl by viewProperty {
        MitaNixDialogViewImpl(::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentSberAvailabilityBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off events; Dismiss closes the dialog rather than changing view state.
        observeInFragment(this, binder.uiLabels(), ::handleUiLabel)
    }

    private fun handleUiLabel(label: MenuAction) {
        when (label) {
            is MenuAction.Dismiss -> dismiss()
        }
    }

    companion object Factory {
        /**
         * Plain constructor so the fragment can be recreated by the system without arguments.
         */
        fun create() = MitaNixDialogFragment()
    }

}
