/*
 * Shows the user's address list for one entry point and turns the view model's state and one-off
 * effects into the list, error text and continue button. The fragment-scoped view model is built
 * by the injected assisted factory from the payload that newInstance puts in the arguments. Row
 * clicks, swipes and button taps become AddressListEvent values passed to viewModel.onEvent. The
 * UI state flow redraws the list and controls through handleState while the view is started, and
 * screen effects arrive as LiveData and go to handleUiLabel.
 */
package ru.caldefen.presentation.screen.address

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import navigation.EntryPoint
import app.address2.AddressItem
import app.address6.AddressListAdapter
import app.address6.AddressSwipeToDeleteCallback
import ui.binding.fragmentViewBinding as viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentAddressBinding
import delivery.AddressListEvent
import delivery.AddressScreenFactory
import delivery.DeliveryScreenModel
import delivery.DeliveryScreenModel.ButtonType.ARRANGE_DELIVERY
import delivery.DeliveryScreenModel.ButtonType.AVAILABLE
import delivery.DeliveryScreenModel.ButtonType.EDIT
import delivery.DeliveryScreenModel.ButtonType.UNAVAILABLE
import delivery.DeliveryScreenModel.DeliveryErrorType.Cancelled
import delivery.DeliveryScreenModel.DeliveryErrorType.NoError
import delivery.DeliveryScreenModel.DeliveryErrorType.Unavailable
import delivery.DeliveryScreenModel.DeliveryErrorType.Unknown
import delivery.ScreenEffect
import delivery.AddressViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import app.di2.LayoutIds
import android.widget.Toast
import app.di2.ResourceIds
import ru.caldefen.domain.model.payload.address.AddressPayload
import ru.caldefen.presentation.util.adapter.bindAdapter

@AndroidEntryPoint
class AddressFragment : Hilt_AddressFragment<AddressViewModel>(LayoutIds.fragment_address) {

    /**
     * The factory ignores modelClass and always returns the assisted-factory result cast to T.
     * That cast holds only because this property asks for AddressViewModel.
     */
    override val viewModel: AddressViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.createFragment(payload) as T
                }
            }
        }
    )

    private val binding by viewBinding(FragmentAddressBinding::bind)

    /**
     * Read lazily, on first use, from the "payload" key that newInstance sets. A fragment created
     * without those arguments throws here.
     */
    private val payload: AddressPayload by lazy {
        requireArguments().getParcelable<AddressPayload>("payload")!!
    }

    @Inject
    lateinit var assistedFactory: AddressScreenFactory

    /**
     * Lazy and held by the fragment rather than the view, so it outlives view recreation and is
     * rebound to each new RecyclerView.
     */
    private val adapter: AddressListAdapter by lazy {
        AddressListAdapter(
            flow = payload.flow,
            onAddressClicked = { item -> viewModel.onEvent(AddressListEvent.OnUserAddressClicked(item)) },
            onAddAddressClicked = { viewModel.onEvent(AddressListEvent.Refreshing) }
        )
    }

    /**
     * Added in onStart and removed in onStop, so it sends Retry only on layout passes that happen
     * while the fragment is started.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        viewModel.onEvent(AddressListEvent.Retry)
    }

    /**
     * The four delivery-related entry points get the delivery title, and every other flow gets the
     * "my addresses" title.
     */
    private fun getTitleRes() = when (payload.flow) {
        EntryPoint.SELECT,
        EntryPoint.MAIN_SCREEN,
        EntryPoint.FAST_DELIVERY,
        EntryPoint.FAST_DELIVERY_CART -> ResourceIds.title_address_delivery
        else -> ResourceIds.title_my_addresses
    }

    /**
     * One swipe helper for the fragment: attaching it again to the same RecyclerView does nothing,
     * and a recreated view gets it moved over from the old one.
     */
    private val itemTouchHelper by lazy { createItemAdapter() }

    private fun createItemAdapter(): ItemTouchHelper {
        // The swipe callback passes an adapter position that indexes the current items. Only
        // AddressItem.Item rows send a delete event, and other row kinds are ignored.
        val simpleItemTouchCallback = AddressSwipeToDeleteCallback(requireContext()) { position ->
            val item = adapter.items[position]
            if (item is AddressItem.Item) {
                viewModel.onEvent(AddressListEvent.OnAddressDeleted(item))
            }
        }
        return ItemTouchHelper(simpleItemTouchCallback)
    }

    private fun handleState(state: DeliveryScreenModel) {
        adapter.items = state.items.toImmutableList()

        itemTouchHelper.attachToRecyclerView(binding.rvAddress)

        // For example, with partner delivery on, pickup enabled and error Cancelled, the partner
        // variants show. With NoError they stay hidden whatever the other flags are.
        binding.includePartnerDeliveryVariants.root.isVisible =
            state.isPartnerDelivery && state.deliveryErrorType != NoError && state.isPartnerPickupEnabled
        binding.tvErrorText.isVisible = state.deliveryErrorType != NoError
        // Unavailable and Unknown share the fast-delivery message. The when has no else branch, so
        // a new error type must be added here.
        binding.tvErrorText.text = when (state.deliveryErrorType) {
            is Unavailable, Unknown -> getText(ResourceIds.address_error_fast_delivery)
            is Cancelled -> getString(ResourceIds.restaurant_delivery_address_error)
            NoError -> ""
        }
        binding.btnContinue.isEnabled = state.buttonIsEnabled
        binding.btnContinue.text = when (state.buttonType) {
            AVAILABLE -> getString(ResourceIds.address_button_continue)
            UNAVAILABLE -> getString(ResourceIds.address_button_delivery_not_available)
            EDIT -> getString(ResourceIds.address_button_edit)
            ARRANGE_DELIVERY -> getString(ResourceIds.address_button_arrange_delivery)
        }
        // The label is set for every button type, but UNAVAILABLE and EDIT hide the button.
        binding.btnContinue.isVisible = state.buttonType !in listOf(UNAVAILABLE, EDIT)
    }

    /**
     * Each ScreenEffect subtype maps to exactly one UI action.
     */
    private fun handleUiLabel(label: ScreenEffect) = when (label) {
        is ScreenEffect.Dismiss -> showNotCarriedError()
        is ScreenEffect.ProcessScrollPosition -> scrollToItem(label.item)
        is ScreenEffect.ShowLimitAddedMessage -> showErrorMessage(label.message)
    }

    private fun scrollToItem(item: AddressItem.Item) {
        // indexOf compares by equality against the list the adapter holds now. If the item is not
        // in it, the result is -1 and no scroll happens.
        val index = adapter.items.indexOf(item)
        if (index == -1) {
            return
        }
        binding.rvAddress.scrollToPosition(index)
    }

    private fun showNotCarriedError() {
        Toast.makeText(requireContext(), ResourceIds.address_not_carried, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.tvTitle.text = getString(getTitleRes())
        binding.actionBar.ivBack.setOnClickListener(::onBackClick)
        binding.actionBar.ivFunctionalIcon.isGone = true

        binding.rvAddress.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddress.bindAdapter(adapter, binding)
        (binding.rvAddress.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.btnContinue.setOnClickListener(::onContinueClick)
        binding.includePartnerDeliveryVariants.partnerDeliveryButton.setOnClickListener(::onPartnerDeliveryClick)

        // repeatOnLifecycle starts collecting on each start of the view lifecycle and cancels at
        // stop, so handleState never touches a stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect(::handleState)
            }
        }

        // Effects are observed with the view lifecycle owner, so observers from an earlier view do
        // not stay registered.
        viewModel.getScreenEffects().observe(viewLifecycleOwner, ::handleUiLabel)
    }

    /**
     * Back taps are not handled here. They are sent to the view model as AddressListEvent.Loading.
     */
    private fun onBackClick(view: View) {
        viewModel.onEvent(AddressListEvent.Loading)
    }

    private fun onContinueClick(view: View) {
        viewModel.onEvent(AddressListEvent.Empty)
    }

    private fun onPartnerDeliveryClick(view: View) {
        viewModel.onEvent(AddressListEvent.Dismissed)
    }

    override fun onStart() {
        super.onStart()
        // The listener is added to the error text's tree and removed from the same tree in onStop,
        // so each start pairs with exactly one removal.
        binding.tvErrorText.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        binding.tvErrorText.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onStop()
    }

    override fun onDestroyView() {
        // The adapter belongs to the fragment and lives longer than the view, so the old
        // RecyclerView is detached from it before the view goes away.
        binding.rvAddress.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * The "payload" key must match the key the lazy payload property reads.
         */
        fun newInstance(payload: AddressPayload) = AddressFragment().apply {
            arguments = bundleOf("payload" to payload)
        }
    }

}
