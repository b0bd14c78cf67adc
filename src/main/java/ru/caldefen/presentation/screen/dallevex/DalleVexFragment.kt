/*
 * Hosts a receiver-data screen whose view model is built lazily. The view model comes from a
 * component built out of the injected builder, the router and the fragment's initial args. Its
 * binder is taken from that component's BinderProvider entry point. After the view is created, the
 * fragment collects the view model's results and shows each ShowError effect as an error.
 * Instances come from newInstance, which attaches the DalleVexArgs that the factory later reads
 * back.
 */
package ru.caldefen.presentation.screen.dallevex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentEditReceiverBinding
import dagger.hilt.EntryPoints
import app.order.receiverdata.DalleVexBuilder as ComponentBuilder
import app.order.receiverdata.ReceiverDataEffect
import app.order.receiverdata.ReceiverDataDelegate as DalleVexViewImpl
import app.order.receiverdata.BinderProvider
import app.order.receiverdata.DalleVexBinder as ReceiverDataViewModel
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds as layout
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class DalleVexFragment :
    Hilt_DalleVexFragment<DalleVexViewImpl>(layout.fragment_edit_receiver) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel: ReceiverDataViewModel by ViewModelLazy(
        ReceiverDataViewModel::class,
        { viewModelStore },
        {
            // The factory lambda runs only when the view model store holds no
            // ReceiverDataViewModel yet, so componentBuilder must already be injected when
            // viewModel is first read.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withRouter(router)
                        .withArgs(getInitialArgs<DalleVexArgs>())
                        .build(),
                    BinderProvider::class.java,
                ).binder,
            )
        },
    )

    /**
     * Passing ::binding rather than its current value lets the delegate read the view binding when
     * it needs it, not when this property is created.
     */
    override val viewImpl: DalleVexViewImpl by viewProperty { DalleVexViewImpl(binding = ::binding) }

    private val binding: FragmentEditReceiverBinding by fragmentViewBinding(FragmentEditReceiverBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.results, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ReceiverDataEffect) {
        when (label) {
            is ReceiverDataEffect.ShowError -> showError(label.error)
        }
    }

    companion object {

        fun newInstance(
            args: DalleVexArgs,
        ): DalleVexFragment = DalleVexFragment().setInitialArgs(args)
    }
}
