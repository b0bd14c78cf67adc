/*
 * Hosts a screen whose view model and view are wired through a dependency component built for this
 * screen. The injected component builder is combined with the router to build that component, and
 * its entry point supplies the component behind the view model factory. The view wraps the view
 * binding, and each dismiss check is passed to it as an event.
 */
package ru.caldefen.presentation.screen.specificpurchasesuccessretry

import app.binding.RetrySuccessBinding as FragmentMiriNexSuccessRetryBinding
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.binding.fragmentViewBinding
import app.inject.mirinex.MiriNexSuccessRetryComponentBuilder as ComponentBuilder
import app.inject.mirinex.RetryEvent
import app.inject.mirinex.ComponentHolder as MiriNexSuccessRetryEntryPoint
import app.inject.mirinex.MiriNexSuccessRetryView as MiriNexSuccessRetryViewImpl
import app.inject.mirinex.MiriNexSuccessRetryBinder as MiriNexSuccessRetryViewModel
import app.di2.LayoutIds
import app.navigation2.DismissCheck
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import dagger.hilt.EntryPoints

@AndroidEntryPoint
class MiriNexSuccessRetryFragment : Hilt_MiriNexSuccessRetryFragment<MiriNexSuccessRetryViewImpl>(
    LayoutIds.fragment_specific_purchase_success_retry
), DismissCheck {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory is produced only on first access to the view model, so componentBuilder must
     * already be injected by then.
     */
    override val viewModel: MiriNexSuccessRetryViewModel by ViewModelLazy(
        MiriNexSuccessRetryViewModel::class,
        { viewModelStore },
        {
            // The view model provider comes from the screen component's entry point.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withRouter(router)
                        .build(),
                    MiriNexSuccessRetryEntryPoint::class.java
                ).getComponent()
            )
        }
    )

    override val viewImpl: MiriNexSuccessRetryViewImpl by viewProperty {
        // Passes a reference to the binding property, not its value, so the view reads the binding
        // only when it uses it.
        MiriNexSuccessRetryViewImpl(::binding)
    }

    private val binding: FragmentMiriNexSuccessRetryBinding by fragmentViewBinding(
        FragmentMiriNexSuccessRetryBinding::bind
    )

    override fun providerViewModel() = viewModel

    override fun provideViewImpl() = viewImpl

    companion object {

        fun newInstance() = MiriNexSuccessRetryFragment()
    }

    /**
     * Always returns true, so dismissal is never blocked; the Dismiss event is emitted on every
     * check before answering.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(RetryEvent.Dismiss)
        return true
    }
}
