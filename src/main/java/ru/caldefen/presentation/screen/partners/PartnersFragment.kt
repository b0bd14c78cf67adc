package ru.caldefen.presentation.screen.partners

import androidx.lifecycle.ViewModelLazy
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.databinding.FragmentPartnersBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class PartnersFragment : Hilt_PartnersFragment(R.layout.fragment_partners) {

	companion object {

		fun newInstance(): PartnersFragment {
			return PartnersFragment()
		}
	}

	@Inject
	lateinit var binderProvider: Provider<PartnersBinder>

	/**
	 * binderProvider is lateinit, so the first access to viewModel must come after injection. The
	 * provider is used only when the store holds no PartnersBinder yet.
	 */
	override val viewModel: PartnersBinder by ViewModelLazy(
		PartnersBinder::class,
		{ viewModelStore },
		{ ViewModelFactory(binderProvider) },
	)
	override val viewImpl by viewProperty(this) {
		// The reference to binding is resolved on each use, not captured once.
		PartnersViewImpl(binding = ::binding)
	}
	private val binding by fragmentViewBinding(FragmentPartnersBinding::bind)
}
