/*
 * Hosts the email screen as a plain fragment whose injected binder emits effects through
 * modelRelay, which are turned into UI here. An error effect goes to showError, and an enabled
 * effect shows the email confirmation dialog with the address. Unlike PrireTiaFragment, the dialog
 * gets no callback, so closing it sends nothing back to the binder.
 */
package ru.caldefen.presentation.screen.taltevan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.selrero.EmailConfirmationDialog
import javax.inject.Provider
import app.feature.email.EmailEffect
import app.feature.email.TaltevanBinder as TaltevanViewModel
import app.feature.email.TaltevanViewHolder as TaltevanViewImpl
import javax.inject.Inject
import ru.caldefen.R
import app.binding.TaltevanReceiptBinding as FragmentTaltevanBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

internal class TaltevanFragment : Hilt_TaltevanFragment<TaltevanViewImpl>(
    R.layout.fragment_taltevan,
) {
    @Inject
    lateinit var binderProvider: Provider<TaltevanViewModel>

    /**
     * binderProvider is lateinit, so viewModel must not be read before injection sets it; the
     * factory builds the binder from that provider.
     */
    override val viewModel: TaltevanViewModel by viewModels {
        ViewModelFactory(binderProvider)
    }

    override val viewImpl: TaltevanViewImpl by viewProperty { TaltevanViewImpl(::binding) }

    /**
     * The binding uses fragmentViewBinding instead of the bottom-sheet helper because this screen
     * is a plain fragment.
     */
    private val binding: FragmentTaltevanBinding by fragmentViewBinding(FragmentTaltevanBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts after super.onViewCreated, so the handlers only run once the view
        // exists.
        observeInFragment(viewModel.modelRelay, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: EmailEffect) {
        when (uiLabel) {
            is EmailEffect.ShowError -> {
                showError(uiLabel.error)
            }
            is EmailEffect.TaltevanEnabled -> {
                showMessage(uiLabel.email)
            }
        }
    }

    private fun showMessage(message: String) {
        EmailConfirmationDialog(requireContext(), message).show()
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so nothing reaches the screen through fragment
         * arguments.
         */
        fun create() =
            TaltevanFragment()
    }
}
