/*
 * Shows an order-tracking page in a web view, backed by a view model built from a per-screen
 * component. `newInstance` attaches the `TrackingOrderArgs`, and the view model factory reads them
 * back when it builds that component. Once the view exists, the fragment subscribes to the view
 * model's effects and lets the SDK prepare the web view. Effects either surface an error or
 * message, or reload the page.
 */
package ru.caldefen.presentation.screen.trackingorder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.sdk.bridge.SdkFacade
import app.shop.utils.UserAgentHolder
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints as EntryPointAccessor
import app.tracking.TrackingEffect
import app.tracking.TrackingOrderBinder as TrackingViewModel
import app.tracking.TrackingOrderBuilder as ComponentBuilder
import app.tracking.TrackingOrderDependencies
import app.tracking.TrackingOrderView as TrackingOrderViewImpl
import javax.inject.Inject
import app.binding.ActionWebBinding as FragmentTrackingOrderBinding
import app.di2.LayoutIds
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

internal class TrackingOrderFragment : Hilt_TrackingOrderFragment<TrackingOrderViewImpl>(
    LayoutIds.fragment_tracking_order,
) {
    @Inject
    lateinit var userAgentUtils: UserAgentHolder

    @Inject
    lateinit var mobileSdkManager: SdkFacade

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory builds the component from the attached args and gets the provider through the
     * `TrackingOrderDependencies` entry point; it reads the injected `componentBuilder`, so
     * `viewModel` must not be touched before injection.
     */
    override val viewModel: TrackingViewModel by ViewModelLazy(
        TrackingViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPointAccessor.get(
                    componentBuilder
                        .withArgs(getInitialArgs<TrackingOrderArgs>())
                        .build(),
                    TrackingOrderDependencies::class.java,
                ).componentProvider,
            )
        },
    )

    /**
     * Passing `::binding` rather than the binding lets the view read the binding of the current
     * view each time.
     */
    override val viewImpl: TrackingOrderViewImpl by viewProperty { TrackingOrderViewImpl(userAgentUtils, ::binding) }

    private val binding by fragmentViewBinding(FragmentTrackingOrderBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.models, ::handleUiLabel)
        // When `getSdk()` returns null, the web view is left without the SDK's setup.
        mobileSdkManager.getSdk()?.initAppWebView(binding.webView)
    }

    private fun handleUiLabel(effect: TrackingEffect) {
        when (effect) {
            is TrackingEffect.ShowError -> showError(effect.error)
            is TrackingEffect.ShowMessage -> effect.message?.let { showMessage(it) }
            // Every `Idle` effect reloads the page, so repeated emissions trigger repeated
            // reloads.
            TrackingEffect.Idle -> {
                binding.webView.reload()
            }
        }
    }

    companion object Factory {
        fun newInstance(args: TrackingOrderArgs): TrackingOrderFragment {
            return TrackingOrderFragment().setInitialArgs(args)
        }
    }
}
