package ru.caldefen.presentation.screen.orderapprove

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import approval.ComponentBuilder
import approval.OrderApproveEntryPoint
import approval.OrderApproveViewImpl
import approval.OrderApproveViewModel
import approval.UiLabel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentApproveOrderBinding
import di.ComponentFactory
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setAdjustResize
import viewbinding.fragmentViewBinding

@AndroidEntryPoint
class OrderApproveFragment : Hilt_OrderApproveFragment(LayoutIds.fragment_approve_order) {

    // The factory is taken from the screen's component, built from the injected builder
    override val viewModel by ViewModelLazy(
        OrderApproveViewModel::class,
        { viewModelStore },
        {
            // The builder is field-injected, so this lambda may only run once Hilt has injected
            // the fragment; reading viewModel before onCreate's super call would hit an
            // uninitialized lateinit.
            val component = componentBuilder.build()

            ComponentFactory.create(component, OrderApproveEntryPoint::class.java)
                .get()
                .run { ViewModelFactory(this) }
        }
    )

    /**
     * The binding is only valid between view creation and destruction, so viewImpl gets a property
     * reference rather than the binding itself.
     */
    private val binding by fragmentViewBinding(FragmentApproveOrderBinding::bind)

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewImpl by viewProperty {
        OrderApproveViewImpl(this::binding)
    }


    companion object {
        fun createFragment() = OrderApproveFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the window resizes for the keyboard before the view is laid out.
        setAdjustResize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected from onViewCreated because handling them touches views; collecting
        // earlier could deliver an error before the layout exists.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    private fun handleUiLabel(effect: UiLabel) = when (effect) {
        is UiLabel.ShowError -> showError(effect.error)
    }
}
