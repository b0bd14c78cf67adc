/*
 * Shows the screen that follows a rated order: the fragment reads a RateOrderPayload from its
 * arguments, builds RateOrderViewModel through the injected assisted factory, and sets the title
 * from successState. The continue button and a dismiss attempt both call onActionClick. Create it
 * with newInstance, which stores the payload the factory needs.
 */
package ru.caldefen.presentation.screen.rateorder

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ContinueButtonBinding as FragmentRateOrderSuccessBinding
import javax.inject.Inject
import app.navigation2.DismissCheck
import rateorder.RateOrderViewModel
import rateorder.RateOrderViewModelFactory
import resources.R
import ui.items.RateOrderSuccessUiModel
import ru.caldefen.domain.model.payload.RateOrderPayload
import ui.binding.fragmentViewBinding as viewBinding

@AndroidEntryPoint
class RateOrderSuccessFragment :
    Hilt_RateOrderSuccessFragment<RateOrderViewModel>(R.layout.fragment_rate_order_success), DismissCheck {

    @Inject
    lateinit var assistedFactory: RateOrderViewModelFactory

    override val viewModel: RateOrderViewModel by viewModels<RateOrderViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The non-null assertion throws when the fragment was built without newInstance,
                // since the payload argument is then missing.
                val payload = requireArguments().getParcelable<RateOrderPayload>(KEY_PAYLOAD)!!
                return assistedFactory.create(payload) as T
            }
        }
    }

    private val binding by viewBinding(FragmentRateOrderSuccessBinding::bind)

    private fun handleState(state: RateOrderSuccessUiModel) = with(binding) {
        title.text = state.title
    }

    /**
     * Always allows dismissal, after notifying the view model just as the continue button does.
     */
    override fun isDismissible(): Boolean {
        viewModel.onActionClick()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { viewModel.onActionClick() }
        // Tied to viewLifecycleOwner, updates stop when the view is destroyed, so handleState only
        // runs while the view exists.
        viewModel.successState.observe(viewLifecycleOwner, ::handleState)
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"

        fun newInstance(
            payload: RateOrderPayload,
        ) = RateOrderSuccessFragment().apply {
            arguments = bundleOf(
                KEY_PAYLOAD to payload,
            )
        }
    }
}
