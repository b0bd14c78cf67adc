/*
 * Shows a list of rating items for an order and sends the user's edits, close taps and submit taps
 * to its view model as RateOrderEvent values. The payload given to newInstance is read lazily from
 * the arguments and passed to the injected assisted factory. The view model can therefore be
 * created only after injection and only with arguments set. State flows back as a stream collected
 * while the view is STARTED, and each emission refills the adapter and shows or hides the rate
 * button group.
 */
package ru.caldefen.presentation.screen.rateorder

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RateBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import rateorder.RateOrderEvent
import rateorder.RateOrderFactory
import rateorder.RateOrderModel
import rateorder.RateOrderFormViewModel
import app.rating.RatingAdapter
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.model.payload.RateOrderPayload
import ui.binding.fragmentViewBinding as viewBinding

@AndroidEntryPoint
class RateOrderFragment : Hilt_RateOrderFragment<RateOrderFormViewModel>(LayoutIds.fragment_rate_order) {
    companion object {
        fun newInstance(
            payload: RateOrderPayload
        ): RateOrderFragment = RateOrderFragment().apply {
            // The "payload" key must match the key read by the lazy payload property.
            arguments = bundleOf("payload" to payload)
        }
    }

    /**
     * The view model factory lambda reads this field, so Hilt must inject it before viewModel is
     * first accessed.
     */
    @Inject
    lateinit var assistedFactory: RateOrderFactory

    private val payload: RateOrderPayload by lazy {
        // The !! throws if the fragment was created without newInstance and so has no payload
        // argument.
        requireArguments().getParcelable<RateOrderPayload>("payload")!!
    }

    // The view model is built by the assisted factory from the screen payload.
    override val viewModel: RateOrderFormViewModel by viewModels<RateOrderFormViewModel> {
        object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and always builds a RateOrderFormViewModel, so the
             * unchecked cast holds only for this view model.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    private val binding by viewBinding(RateBinding::bind)

    /**
     * The adapter is lazy and held by the fragment, so it can outlive a destroyed view and be
     * reused when the view is recreated.
     */
    private val adapter by lazy {
        RatingAdapter(
            { rating -> viewModel.handleEvent(RateOrderEvent.OnRatingChanged(rating)) },
            { rating -> viewModel.handleEvent(RateOrderEvent.OnReasonChanged(rating)) },
            { rating -> viewModel.handleEvent(RateOrderEvent.OnCommentChanged(rating)) },
        )
    }

    override fun onDestroyView() {
        // Clearing the adapter stops the longer-lived adapter from keeping the destroyed
        // RecyclerView attached.
        binding.rvRate.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rateToolbar.closeButton.setOnClickListener(this::onCancelClick)
        binding.rvRate.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRate.adapter = adapter
        binding.btnRate.setOnClickListener(this::onRateClick)
        // The label comes only from the payload's rate type and is set once, not from state.
        binding.btnRate.text = rateButtonText()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start,
            // so handleState only runs while the view and binding exist.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeState().collect(::handleState)
            }
        }
    }

    private fun handleState(state: RateOrderModel) {
        adapter.setItems(state.itemsModelList)
        // When isRateButtonVisible is false, the whole group becomes GONE and takes no layout
        // space.
        binding.groupBtnRate.visibility = when (state.isRateButtonVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun rateButtonText(): String = when (payload.rateType) {
        RateOrderPayload.RateType.CANCEL -> getString(ResourceIds.action_cancel)
        RateOrderPayload.RateType.ACTUAL -> getString(ResourceIds.rate)
    }

    /**
     * The unused View parameter lets this method serve as a click listener reference.
     */
    private fun onCancelClick(v: View) {
        viewModel.handleEvent(RateOrderEvent.OnClose)
    }

    private fun onRateClick(v: View) {
        viewModel.handleEvent(RateOrderEvent.OnSubmit)
    }
}
