/*
 * Hosts a screen whose view model is built from an injected provider and kept in this fragment's
 * view model store; the view implementation reaches the layout binding through a property
 * reference.
 */
package ru.caldefen.presentation.screen.dorviria

import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.R
import app.binding.ScanAndGoOnboardingBinding as FragmentDorviRiaBinding
import javax.inject.Provider
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class DorviRiaFragment : Hilt_DorviRiaFragment<DorviRiaViewImpl>(R.layout.fragment_scan_go_onboarding) {

    companion object {
        fun newInstance(): DorviRiaFragment = DorviRiaFragment()
    }

    @Inject
    lateinit var binderProvider: Provider<CarouselViewModel>

    /**
     * The factory runs only on first access, so injection must have set binderProvider by then or
     * the lateinit read throws.
     */
    override val viewModel: CarouselViewModel by ViewModelLazy(
        CarouselViewModel::class,
        { this.viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl: DorviRiaViewImpl by viewProperty {
        // The view reads the binding lazily through the property reference
        DorviRiaViewImpl(::binding)
    }

    private val binding by fragmentViewBinding(FragmentDorviRiaBinding::bind)
}
