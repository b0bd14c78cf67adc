/*
 * Hosts a web view screen through Hilt injection. The view model comes from the fragment-scoped
 * viewModels store, and the factory over the injected provider is used only when none is stored
 * yet. The view delegate is created with the user agent holder and a reference to the binding.
 * Once the view exists, the web view is handed to the SDK facade.
 */
package ru.caldefen.presentation.screen.deliverydetails

import android.os.Bundle
import android.view.View
import app.sdk.bridge.SdkFacade
import app.shop.utils.UserAgentHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import androidx.fragment.app.viewModels
import app.binding.WebViewBinding
import app.di2.LayoutIds
import deliverydetails.DeliveryDetailsBinder as DeliveryDetailsViewModel
import deliverydetails.DeliveryDetailsViewDelegate as DeliveryDetailsViewImpl
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class DeliveryDetailsFragment : Hilt_DeliveryDetailsFragment<DeliveryDetailsViewImpl>(LayoutIds.fragment_delivery_details) {

    @Inject
    lateinit var userAgentUtils: UserAgentHolder

    @Inject
    lateinit var mobileSdkManager: SdkFacade

    @Inject
    lateinit var binderProvider: Provider<DeliveryDetailsViewModel>

    override val viewModel: DeliveryDetailsViewModel by viewModels {
        ViewModelFactory(binderProvider)
    }

    /**
     * The binding is passed as a property reference, not a value, so the delegate reads it when
     * needed instead of when it is created.
     */
    override val viewImpl: DeliveryDetailsViewImpl by viewProperty { DeliveryDetailsViewImpl(userAgentUtils, ::binding) }

    private val binding: WebViewBinding by fragmentViewBinding(WebViewBinding::bind)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Registers the web view with the Group-IB SDK when it is available
        mobileSdkManager.getSdk()?.initAppWebView(binding.webView)
    }

    companion object {
        fun newInstance() = DeliveryDetailsFragment()
    }
}
