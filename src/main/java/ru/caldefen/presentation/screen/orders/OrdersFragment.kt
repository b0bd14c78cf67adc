package ru.caldefen.presentation.screen.orders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import component.retrieveDependency
import extensions.copyToClipboard
import extensions.getInitialArgs
import extensions.setInitialArgs
import javax.inject.Inject
import app.navigation2.DismissCheck
import ru.caldefen.R
import ru.caldefen.databinding.FragmentOrdersBinding
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.fragmentViewBinding

class OrdersFragment : Hilt_OrdersFragment(R.layout.fragment_orders), DismissCheck {

	companion object {

		/**
		 * The args are stored on the fragment and read back through getInitialArgs by both the
		 * view-model component and the view.
		 */
		fun newInstance(args: OrdersArgs): OrdersFragment {
			return OrdersFragment().setInitialArgs(args)
		}
	}



	@Inject
	lateinit var componentBuilder: OrdersComponentBuilder

	override val viewModel: OrdersViewModel by ViewModelLazy(
		OrdersViewModel::class,
		{ viewModelStore },
		{
			// The factory lambda runs only when the store has no OrdersViewModel yet. It reads
			// componentBuilder, so viewModel must not be touched before injection has set it.
			ViewModelFactory(
				componentBuilder
					.router(router)
					.args(getInitialArgs())
					.build()
					.retrieveDependency(FavoritesController::class.java)
					.provider()
			)
		},
	)

	override val viewImpl by viewProperty(this) {
		OrdersViewImpl(
			binding = ::binding,
			args = getInitialArgs(),
		)
	}
	private val binding by fragmentViewBinding(FragmentOrdersBinding::bind)



	override fun isDismissible(): Boolean {
		viewImpl.emitEvent(Action.OnRetry)
		return true
	}

	override fun onStart() {
		super.onStart()
		viewImpl.emitEvent(Action.OnBackClicked)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeInFragment(
			this,
			viewModel.uiLabels,
			::handleUiLabel,
		)
	}

	private fun handleUiLabel(label: OrdersView.UiLabel) {
		when (label) {
			is OrdersView.UiLabel.ShowError -> {
				showError(label.error)
			}

			is OrdersView.UiLabel.CopyOrderNumber -> {
				requireContext().copyToClipboard(
					value = label.orderNumber,
				)
			}
		}

	}
}
