/*
 * Shows the details of a purchases list and turns the view model's one-off effects into messages
 * and dialogs. The view model is created from a screen component, which is built from the injected
 * builder together with the container router and the fragment's initial arguments. Effects arrive
 * on `modelRelay` once the view exists. Each is mapped to a message or a dialog. Choices the user
 * makes in those dialogs go back to the view model as `CartAction` events through
 * `viewImpl.emitEvent`.
 */
package ru.caldefen.presentation.screen.purchasesListDetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ProductsListBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import app.navigation2.RouterProvider
import app.dialogs.AlertButton
import app.dialogs.ButtonType
import app.dialogs.CustomMessageDialog
import app.dialogs.Orientation
import ui.binding.fragmentViewBinding
import app.deeplink.DialogHelper
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.purchases.detail.CartAction
import app.purchases.detail.CartEffect
import app.purchases.detail.PurchaseListDetailsDelegate
import app.purchases.detail.ComponentProvider as PurchasesListDetailsComponent
import app.purchases.detail.PurchasesListDetailsBuilder as PurchasesListDetailsComponentBuilder
import app.purchases.detail.PurchasesListDetailsBinder as PurchasesListDetailsViewModel
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogArgs
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList.PurchasesListActionsWithSectionDialogFragment
import ru.caldefen.presentation.model.AddProductParams
import app.sharedlist.ProductStatus
import app.ui.getInitialArgs
import app.ui.setInitialArgs

@AndroidEntryPoint
class PurchasesListDetailsFragment : Hilt_PurchasesListDetailsFragment<PurchaseListDetailsDelegate>(
    LayoutIds.fragment_purchases_list_details,
), DismissCheck {

    /**
     * Hilt fills this on attach; the lazy view-model factory below reads it, so the view model
     * must not be accessed before the fragment is attached.
     */
    @Inject
    lateinit var componentBuilder: PurchasesListDetailsComponentBuilder

    /** The router of the container this screen is shown in: the parent's, else the activity's. */
    private val containerRouter: com.github.terrakok.cicerone.Router
        get() = ((parentFragment as? RouterProvider) ?: (requireActivity() as RouterProvider)).getRouter()

    // The view model factory comes from the screen component built for the current router and arguments
    override val viewModel by viewModels<PurchasesListDetailsViewModel> {
        // The component is built only when the view model is first requested, so it uses the
        // router and arguments available at that moment; its `provideComponent` result is what
        // `ViewModelFactory` wraps.
        EntryPoints.get(
            componentBuilder.withRouter(containerRouter)
                .withArgs(getInitialArgs())
                .build(),
            PurchasesListDetailsComponent::class.java
        ).provideComponent().let {
            ViewModelFactory(it)
        }
    }

    /**
     * The delegate gets a reference to the `binding` property, not its value, so it can read the
     * binding later, once the view has been inflated.
     */
    override val viewImpl by viewProperty {
        PurchaseListDetailsDelegate(
            binding = ::binding,
        )
    }

    private val binding by fragmentViewBinding(ProductsListBinding::bind)

    companion object {
        // The arguments stored here are read back by `getInitialArgs` when the component is built.
        fun newInstance(args: PurchasesListDetailsArgs) = PurchasesListDetailsFragment().setInitialArgs(args)
    }

    /**
     * Leaving is never blocked: the result is always true. First, though, `OnLoadCart` is sent so
     * the view model can react to the screen being dismissed.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(
            CartAction.OnLoadCart
        )
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed in `onViewCreated` because the handlers show dialogs and messages that need a
        // live context.
        observeInFragment(viewModel.modelRelay, ::handleUiLabel)
    }

    /**
     * Both delete-confirmation effects lead to the same dialog; which title it shows depends only
     * on whether a product id is present.
     */
    private fun handleUiLabel(effect: CartEffect) {
        when (effect) {
            is CartEffect.ShowError -> showError(effect.error)
            CartEffect.ShowLoading -> showMessage(ResourceIds.product_not_available_in_chosen_shop)
            is CartEffect.ShowCleanupCartDialog -> showAddProductDialog(effect.params, effect.partnerCode)
            is CartEffect.ShowMessageLimitAddedProduct -> showMessage(effect.message)
            CartEffect.HideDialog -> showMessage(ResourceIds.msg_product_adding_to_cart)
            is CartEffect.ShowConfirmDeleteProduct -> showDeleteConfirmation(effect.productId, effect.section)
            is CartEffect.ShowDialogConfirmDeleteProductFromList -> showDeleteConfirmation(effect.productId, effect.section)
            is CartEffect.ShowDialogActionsWithAllProducts -> showMilaLin(effect.section)
        }
    }

    /**
     * The dialog is added to `childFragmentManager`. Its primary action moves every product of the
     * section (`productId = null`) to the chosen section. Its secondary action opens the delete
     * confirmation for the section returned by the dialog's callback, again with no product id.
     */
    private fun showMilaLin(section: ProductStatus) {
        PurchasesListActionsWithSectionDialogFragment
            .newInstance(PurchasesListActionsWithSectionDialogArgs(section))
            .setPrimaryAction { sectionMovedTo ->
                viewImpl.emitEvent(
                    CartAction.OnMoveProductToAnotherSection(
                        productId = null,
                        sectionMovedTo = sectionMovedTo
                    )
                )
            }
            .setSecondaryAction {
                showDeleteConfirmation(
                    productId = null,
                    section = it
                )
            }
            .showDialog(childFragmentManager)
    }

    /**
     * On confirmation, the same params and partner code are sent back, so the view model can clear
     * the cart and then add the product.
     */
    private fun showAddProductDialog(params: AddProductParams, partnerCode: String?) {
        DialogHelper.showClearCartDialog(requireContext(), {
            viewImpl.emitEvent(CartAction.OnCleaningCartAndAddProductToCartClicked(params, partnerCode))
        }, null)
    }

    private fun showDeleteConfirmation(productId: String?, section: ProductStatus) {
        // A null or blank id selects the bulk title. For example, the section dialog passes null
        // and gets the "any products" wording; a real id such as "42" gets the single-product
        // title.
        val titleResId = when {
            productId.isNullOrBlank() -> ResourceIds.are_you_sure_you_want_to_delete_any_products
            else -> ResourceIds.are_you_sure_you_want_to_delete_the_product
        }
        // Only the delete button emits an event; it carries the same id and section, so a null id
        // means a whole-section delete. The close button has no listener.
        CustomMessageDialog.MessageDialogBuilder(requireContext(), isCancelableDialog = true)
            .setTitleId(titleResId)
            .addButton(
                AlertButton(
                    type = ButtonType.PRIMARY,
                    textRes = ResourceIds.action_delete,
                    listener = {
                        viewImpl.emitEvent(
                            CartAction.OnConfirmDeleteProductFromList(
                                productId = productId,
                                sectionDeleteFrom = section
                            )
                        )
                    }
                )
            )
            .addButton(
                AlertButton(
                    type = ButtonType.SECONDARY,
                    textRes = ResourceIds.action_close,
                )
            )
            .setOrientation(Orientation.VERTICAL)
            .create()
            .show()
    }
}
