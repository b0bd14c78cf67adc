/*
 * Shows a screen whose view holder wraps the loading prompt binding and whose view model is built
 * by a factory from an injected provider. The fragment claims every dismissal by routing a Dismiss
 * intent through the view holder. After the view is created, it subscribes to the view model's
 * messages and shows the ones that carry text.
 */
package ru.caldefen.presentation.screen.ixnovik

import android.os.Bundle
import android.view.View
import app.navigation2.DismissCheck
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import androidx.fragment.app.viewModels
import app.binding.LoadingPromptBinding as FragmentIxnoVikBinding
import ixnovik.IxnoVikBinder as IxnoVikViewModel
import ixnovik.IxnoVikButtonHolder as IxnoVikViewImpl
import ixnovik.IxnoVikIntent
import ixnovik.IxnoVikMessage
import ru.caldefen.R
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class IxnoVikFragment :
    Hilt_IxnoVikFragment<IxnoVikViewImpl>(R.layout.fragment_delete_account_finish),
    DismissCheck {

    @Inject
    lateinit var binderProvider: Provider<IxnoVikViewModel>

    override val viewModel: IxnoVikViewModel by viewModels {
        ViewModelFactory(binderProvider)
    }

    override val viewImpl: IxnoVikViewImpl by viewProperty { IxnoVikViewImpl(::binding) }

    private val binding: FragmentIxnoVikBinding by fragmentViewBinding(FragmentIxnoVikBinding::bind)

    // The close is handled by the view, so the dismiss is always consumed
    override fun isDismissible(): Boolean {
        // Every dismiss check sends a Dismiss event through the view as a side effect, so calling
        // this twice dispatches Dismiss twice.
        viewImpl.emitEvent(IxnoVikIntent.Dismiss)
        return true
    }

    /**
     * Only ShowMessage is handled, and a ShowMessage whose message is null shows nothing.
     */
    private fun handleUiLabel(label: IxnoVikMessage) {
        when (label) {
            is IxnoVikMessage.ShowMessage -> label.message?.let { showMessage(it) }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Each message from the view model goes to handleUiLabel for as long as the observation
        // set up by observeInFragment stays active.
        observeInFragment(viewModel.messages, ::handleUiLabel)
    }

    companion object {
        fun newInstance() = IxnoVikFragment()
    }
}
