/*
 * Builds a screen fragment whose view model is made per instance from an injected component seeded
 * with the payload given to newInstance. newInstance stores the payload as initial arguments, and
 * the first read of viewModel runs the lazy factory, which reads the payload back, builds the
 * component with it and takes the binder from that component through an entry point.
 */
package ru.caldefen.presentation.screen.brabenix

import androidx.lifecycle.ViewModelLazy
import app.binding.SuccessDialogBinding as FragmentRedirectPaySuccessBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import valtevex.BrabeNixBuilder as ComponentBuilder
import valtevex.BinderProvider
import valtevex.BrabeNixView as BrabeNixViewImpl
import valtevex.BrabeNixBinder as BrabeNixViewModel
import app.di2.LayoutIds
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class BrabeNixFragment :
    Hilt_BrabeNixFragment<BrabeNixViewImpl>(LayoutIds.fragment_redirect_pay_success) {

    companion object {

        /**
         * The payload stored here must be the type that the viewModel factory asks getInitialArgs
         * for.
         */
        fun newInstance(payload: BrabeNixPayload): BrabeNixFragment =
            BrabeNixFragment().setInitialArgs(payload)
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel by ViewModelLazy(
        BrabeNixViewModel::class,
        { viewModelStore },
        {
            // Runs on the first read of viewModel in this fragment instance; componentBuilder is
            // lateinit, so a read before injection throws.
            val payload = getInitialArgs<BrabeNixPayload>()
            val component = EntryPoints
                .get(componentBuilder.withPayload(payload).build(), BinderProvider::class.java)
            ViewModelFactory(component.provideBinder())
        }
    )

    override val viewImpl by viewProperty {
        BrabeNixViewImpl(
            binding = ::binding
        )
    }

    private val binding by fragmentViewBinding(FragmentRedirectPaySuccessBinding::bind)
}
