/*
 * Hosts the orders screen. An injected component builder, given the router and the fragment's
 * initial OrdersArgs, builds the component whose provider backs the view model factory. The view
 * implementation reads the same args and reaches the view binding through a property reference.
 * After the view is created, the view model's state stream and handleUiLabel are passed to
 * observeInFragment, which turns effects into error messages or clipboard copies.
 */
package ru.caldefen.presentation.screen.orders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.orders.ui.Action
import app.orders.ui.OrderEffect
import app.orders.ui.OrdersComponentBuilder
import app.orders.ui.OrdersComponentProvider
import app.orders.ui.OrdersViewImpl
import app.orders.ui.OrdersViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.ui.copyToClipboard
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.binding.OrdersBinding as FragmentOrdersBinding
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
internal class OrdersFragment : Hilt_OrdersFragment<OrdersViewImpl>(LayoutIds.fragment_orders), DismissCheck {

	companion object {

		/**
		 * The args are attached with setInitialArgs so that getInitialArgs can read them back in
		 * both viewModel and viewImpl.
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
			// This factory lambda runs only when the view model is first created, so
			// componentBuilder must already be injected by then.
			ViewModelFactory(
				EntryPoints.get(
					componentBuilder
						.withRouter(router)
						.withArgs(getInitialArgs())
						.build(),
					OrdersComponentProvider::class.java
				).provider()
			)
		},
	)

	override val viewImpl by viewProperty {
		OrdersViewImpl(
			binding = ::binding,
			args = getInitialArgs(),
		)
	}
	private val binding by fragmentViewBinding(FragmentOrdersBinding::bind)



	override fun isDismissible(): Boolean {
		viewImpl.emitEvent(Action.OnBackClicked)
		// Dismissal is always allowed, and the back action is emitted just before returning.
		return true
	}

	override fun onStart() {
		super.onStart()
		// Because this runs on every start, including a return from the background, the retry
		// action fires each time the screen becomes visible again.
		viewImpl.emitEvent(Action.OnRetry)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeInFragment(
			viewModel.getStates(),
			::handleUiLabel,
		)
	}

	private fun handleUiLabel(label: OrderEffect) {
		when (label) {
			is OrderEffect.ShowError -> {
				showError(label.error)
			}

			is OrderEffect.CopyOrderNumber -> {
				requireContext().copyToClipboard(
					text = label.orderNumber,
				)
			}
		}

	}
}
