/*
 * Hosts a web page screen, with Hilt supplying the SDK facade, the user-agent holder and a binder
 * provider. The view model comes from that provider through ViewModelFactory, and the delegate
 * gets the user-agent holder plus a reference to the view binding. Once the view exists, the SDK,
 * if available, sets up the page's web view.
 */
package ru.caldefen.presentation.screen.legalinformation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebPageBinding as FragmentLegalInformationBinding
import javax.inject.Provider
import javax.inject.Inject
import app.legal.injection.LegalInformationDelegate as LegalInformationViewImpl
import app.legal.injection.LegalInformationBinder as LegalInformationViewModel
import app.sdk.bridge.SdkFacade
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import app.shop.utils.UserAgentHolder
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class LegalInformationFragment : Hilt_LegalInformationFragment<LegalInformationViewImpl>(
    LayoutIds.fragment_legal_information
) {

    @Inject lateinit var mobileSdkManager: SdkFacade
    @Inject lateinit var userAgentUtils: UserAgentHolder

    @Inject
    lateinit var binderProvider: Provider<LegalInformationViewModel>

    /**
     * Scoped to this fragment by viewModels; the factory takes its instance from the injected
     * provider instead of building one itself.
     */
    override val viewModel: LegalInformationViewModel by viewModels {
        ViewModelFactory(binderProvider)
    }

    /**
     * Passing ::binding as a function reference lets the delegate read the binding on demand,
     * after the view is inflated, not when the delegate is built.
     */
    override val viewImpl by viewProperty { LegalInformationViewImpl(userAgentUtils, ::binding) }

    private val binding: FragmentLegalInformationBinding by fragmentViewBinding(FragmentLegalInformationBinding::bind)

    /**
     * Hands the base class the same instance held by the viewModel property.
     */
    override fun providerViewModel(): LegalInformationViewModel = viewModel

    override fun provideViewImpl(): LegalInformationViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the binding is available; if getSdk() returns null,
        // no web view setup happens.
        mobileSdkManager.getSdk()?.initAppWebView(binding.webView)
    }

    companion object {
        fun newInstance(): LegalInformationFragment {
            return LegalInformationFragment()
        }
    }
}
