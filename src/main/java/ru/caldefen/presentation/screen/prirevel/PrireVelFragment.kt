/*
 * Hosts the screen in a Hilt-injected fragment: an injected provider feeds the factory for the
 * view model, and the view implementation reaches the layout binding through a property reference.
 */
package ru.caldefen.presentation.screen.prirevel

import androidx.lifecycle.ViewModelLazy
import app.binding.IconGridBinding as FragmentSparClubBinding
import app.dravetia.PrireVelBinder as PrireVelViewModel
import app.dravetia.PrireVelHeaderDelegate as PrireVelViewImpl
import javax.inject.Provider
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class PrireVelFragment : Hilt_PrireVelFragment<PrireVelViewImpl>(LayoutIds.fragment_spar_club) {

    /**
     * Field-injected and lateinit, so the factory lambda below must not run before injection.
     */
    @Inject
    lateinit var binderProvider: Provider<PrireVelViewModel>

    /**
     * Scoped to this fragment's own viewModelStore, not the activity's.
     */
    override val viewModel: PrireVelViewModel by ViewModelLazy(
        PrireVelViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl: PrireVelViewImpl by viewProperty {
        // ::binding is read each time it is invoked, not captured at creation.
        PrireVelViewImpl(::binding)
    }

    private val binding: FragmentSparClubBinding by fragmentViewBinding(FragmentSparClubBinding::bind)

    companion object {
        fun newInstance(): PrireVelFragment = PrireVelFragment()
    }
}
