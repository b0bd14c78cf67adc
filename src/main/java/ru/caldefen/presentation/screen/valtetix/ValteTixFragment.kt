/*
 * Hosts a web view screen for a ValteTixPayload. The router and payload feed a component whose
 * binder becomes the fragment's view model, and a delegate built from the user agent holder and
 * the view binding renders it. Once the view exists, the SDK facade sets up the web view if it has
 * an SDK.
 */
package ru.caldefen.presentation.screen.valtetix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import app.binding.WebViewBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.domain.model.payload.ValteTixPayload
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import app.sdk.bridge.SdkFacade
import app.shop.utils.UserAgentHolder
import ui.binding.fragmentViewBinding
import app.dalritra.injection.Builder as ComponentBuilder
import app.dalritra.injection.BinderProvider
import app.dalritra.injection.WebViewDelegate as WebViewViewImpl
import app.dalritra.injection.ValteTixBinder as WebViewViewModel

class ValteTixFragment : Hilt_ValteTixFragment<WebViewViewImpl>(LayoutIds.fragment_special_products_web_view) {
    @Inject lateinit var userAgentUtils: UserAgentHolder

    @Inject lateinit var mobileSdkManager: SdkFacade

    @Inject lateinit var componentBuilder: ComponentBuilder

    /**
     * Runs lazily on first access, so the injected builder, the router and the fragment arguments
     * must be ready by then.
     */
    override val viewModel: WebViewViewModel by viewModels {
        val root = EntryPoints.get(
            componentBuilder
                .withRouter(router)
                .withPayload(getInitialArgs<ValteTixPayload>())
                .build(),
            BinderProvider::class.java
        ).binder
        ViewModelFactory(root)
    }

    override val viewImpl: WebViewViewImpl by viewProperty { WebViewViewImpl(userAgentUtils, ::binding) }

    private val binding: WebViewBinding by fragmentViewBinding(WebViewBinding::bind)

    override fun provideViewImpl(): WebViewViewImpl = viewImpl

    override fun providerViewModel(): WebViewViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that the binding is available; a null SDK skips this step.
        mobileSdkManager.getSdk()?.initAppWebView(binding.webView)
    }

    companion object {
        /**
         * Stores the payload as the fragment arguments that the view model factory reads later.
         */
        fun newInstance(payload: ValteTixPayload): ValteTixFragment =
            ValteTixFragment().setInitialArgs(payload)
    }
}
