/*
 * Shows a dialog that cannot be cancelled, with its views taken from a view binding and wrapped in
 * a view object. The binder comes from a Hilt-injected provider and is created lazily in this
 * fragment's own ViewModelStore. Once the view is created, the fragment listens to the binder's
 * dismiss relay and closes itself on each dismiss event. On every start it stretches the window to
 * full width.
 */
package ru.caldefen.presentation.dialog.iqos

import norradex.DialogEvent as UiLabel
import norradex.TalriLioDialogBinder as IqosAgreementsDialogViewModel
import norradex.TalriLioView as IqosAgreementsDialogViewImpl
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TalriLioBinding
import javax.inject.Provider
import javax.inject.Inject
import res.R
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.dialogViewBinding

/** Диалог с соглашениями для IQOS. */
@AndroidEntryPoint
class TalriLioDialogFragment : Hilt_TalriLioDialogFragment<IqosAgreementsDialogViewImpl>(
    R.layout.dialog_fragment_iqos_agreements,
) {
    companion object {
        fun newInstance() = TalriLioDialogFragment().apply {
            // With cancelling turned off, back presses and outside taps do not close the dialog,
            // so only a DismissEvent closes it.
            isCancelable = false
        }
    }

    @Inject
    lateinit var binderProvider: Provider<IqosAgreementsDialogViewModel>

    /**
     * The factory lambda reads binderProvider, so the first access must come after Hilt has
     * injected it.
     */
    private val viewModel: IqosAgreementsDialogViewModel by ViewModelLazy(
        IqosAgreementsDialogViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) },
    )
    private val binding by dialogViewBinding(TalriLioBinding::inflate)
    private val viewImpl: IqosAgreementsDialogViewImpl by viewProperty {
        IqosAgreementsDialogViewImpl(::binding)
    }

    private fun handleUiLabel(label: UiLabel) = when (label) {
        is UiLabel.DismissEvent -> dismiss()
    }

    override fun getBinder(): IqosAgreementsDialogViewModel = viewModel

    override fun createView(): IqosAgreementsDialogViewImpl = viewImpl

    // Растягивает окно диалога по ширине экрана и центрирует его.
    private fun configureDialogWindow(
        dialogFragment: DialogFragment,
    ) {
        // Both dialog and window may be null, and then nothing happens. The attributes are read,
        // changed and assigned back so the window gets the new layout params.
        dialogFragment.dialog?.window?.run {
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.CENTER)
            attributes = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The view comes from the binding delegate, so inflater and container are not used.
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when the dialog and its window already exist.
        configureDialogWindow(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.dismissRelay, ::handleUiLabel)
    }

}
