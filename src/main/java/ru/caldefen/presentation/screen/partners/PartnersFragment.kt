/*
 * Hosts the partners screen, which takes no arguments. An injected Provider of PartnersBinder
 * supplies the view model through ViewModelFactory, scoped to this fragment's viewModelStore. The
 * view holder reaches the view binding lazily through a property reference.
 */
package ru.caldefen.presentation.screen.partners

import androidx.lifecycle.ViewModelLazy
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import app.binding.PartnersBinding as FragmentPartnersBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import partners2.PartnersBinder
import partners2.PartnersViewHolder as PartnersViewImpl
import ui.binding.fragmentViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PartnersFragment : Hilt_PartnersFragment<PartnersViewImpl>(R.layout.fragment_partners) {

	companion object {

		fun newInstance(): PartnersFragment {
			return PartnersFragment()
		}
	}

	@Inject
	lateinit var binderProvider: Provider<PartnersBinder>

	override val viewModel: PartnersBinder by ViewModelLazy(
		PartnersBinder::class,
		{ viewModelStore },
		{ ViewModelFactory(binderProvider) },
	)
	override val viewImpl by viewProperty {
		PartnersViewImpl(binding = ::binding)
	}
	private val binding by fragmentViewBinding(FragmentPartnersBinding::bind)
}
