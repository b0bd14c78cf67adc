/*
 * Order approval screen as a Hilt fragment. Hilt injects a component builder, and the view model
 * is built lazily from a factory got through that component's entry point. The view implementation
 * reads the view binding. Once the view exists, the fragment observes stateRelay and routes each
 * DeliveryDetailsEffect to showError.
 */
package ru.caldefen.presentation.screen.orderapprove

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.delivery.Builder as ComponentBuilder
import app.delivery.Provider as OrderApproveEntryPoint
import app.delivery.DeliveryDetailsView as OrderApproveViewImpl
import app.delivery.OrderApproveBinder as OrderApproveViewModel
import app.delivery.DeliveryDetailsEffect
import app.binding.FragmentApproveOrderBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setAdjustResize
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class OrderApproveFragment : Hilt_OrderApproveFragment<OrderApproveViewImpl>(LayoutIds.fragment_approve_order) {

    // The factory is taken from the screen's component, built from the injected builder
    override val viewModel: OrderApproveViewModel by ViewModelLazy(
        OrderApproveViewModel::class,
        { viewModelStore },
        {
            // Runs only on first viewModel access, so it must come after componentBuilder is
            // injected, or the lateinit read throws.
            val component = componentBuilder.build()

            // The dependency returned by the entry point is wrapped in ViewModelFactory, which
            // creates the view model.
            EntryPoints.get(component, OrderApproveEntryPoint::class.java)
                .get()
                .run { ViewModelFactory(this) }
        }
    )

    private val binding by fragmentViewBinding(FragmentApproveOrderBinding::bind)

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewImpl by viewProperty {
        // A property reference is passed, so binding is read on use rather than captured now.
        OrderApproveViewImpl(this::binding)
    }


    companion object {
        fun createFragment() = OrderApproveFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.stateRelay, ::handleUiLabel)
    }

    /**
     * As an expression, this when must be exhaustive, so a new effect subtype fails to compile
     * until it gets a branch here.
     */
    private fun handleUiLabel(effect: DeliveryDetailsEffect) = when (effect) {
        is DeliveryDetailsEffect.ShowError -> showError(effect.error)
    }
}
