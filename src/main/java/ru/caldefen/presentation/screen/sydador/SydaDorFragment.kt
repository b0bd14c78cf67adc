/*
 * Fragment screen that turns view-model events into dialogs, popups and tutorial highlights, and
 * sends the user's choices back through viewImpl.emitEvent. Once the view exists, viewModel.events
 * flow into handleUiLabel, which picks one handler for each ScreenAction. The tutorial handlers
 * share two lazily built popups and binding.tutorialOverlay: a popup is anchored below a view
 * while the overlay accents the product row being explained. isDismissible closes an open popup
 * first, otherwise emits a help event, and returns true in every case.
 */
package ru.caldefen.presentation.screen.sydador

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialogs.MessageDialog
import app.navigation2.DismissCheck
import app.selrero.SelreRoListPopupWindow
import app.selrero.SelreRoOptionPopupWindow
import app.ui.dialog.ConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import app.binding.FragmentScanGoCartBinding as FragmentSydaDorBinding
import app.zalmelia.action.ScreenAction
import app.zalmelia.action.SydaDorViewHolder as SydaDorViewImpl
import app.zalmelia.action.SydaDorViewModel
import app.zalmelia.action.ZalmeLiaAction
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs
import ru.caldefen.domain.feature.talravia.store.PrileRoArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.adapter.zalmelia.cartcontent.SydaDorContentLayoutManager
import ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment
import ru.caldefen.presentation.screen.talravia.PrileRoFragment
import tutorial.TutorialStep
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class SydaDorFragment :
    Hilt_SydaDorFragment<SydaDorViewImpl>(R.layout.fragment_scan_go_cart),
    DismissCheck {

    companion object {

        fun newInstance() = SydaDorFragment()
    }

    /**
     * Hilt fills this before the fragment is attached, and viewModels first reads it only when
     * viewModel is accessed, so ViewModelFactory can use the Provider to create the
     * SydaDorViewModel.
     */
    @Inject
    lateinit var binderProvider: Provider<SydaDorViewModel>

    override val viewModel: SydaDorViewModel
        by viewModels { ViewModelFactory(binderProvider) }

    /**
     * The holder gets a reference to the binding property rather than its value, so it reads the
     * binding that is current at each call.
     */
    override val viewImpl: SydaDorViewImpl by viewProperty { SydaDorViewImpl(this::binding) }

    private val binding by fragmentViewBinding(FragmentSydaDorBinding::bind)

    /**
     * Built on first use because requireContext throws until the fragment is attached. Item clicks
     * go to the view model as OnTutorialItemClicked, and dismissing the tutorial clears the
     * accented views.
     */
    private val listPopup: SelreRoListPopupWindow by lazy {
        SelreRoListPopupWindow(
            context = requireContext(),
            onItemClick = {
                viewImpl.emitEvent(ZalmeLiaAction.OnTutorialItemClicked(it))
            },
            onTutorialDismissed = { hideTutorialOverlay() },
        )
    }

    /**
     * Created lazily like listPopup; its trailing lambda emits OnTutorialDismissed to the view
     * model.
     */
    private val optionPopup: SelreRoOptionPopupWindow by lazy {
        SelreRoOptionPopupWindow(
            context = requireContext(),
        ) {
            viewImpl.emitEvent(ZalmeLiaAction.OnTutorialDismissed)
        }
    }

    /**
     * Nulls are dropped, so callers may pass optional views; passing only nulls sets an empty
     * accent list.
     */
    private fun highlight(vararg views: View?) {
        binding.tutorialOverlay.accentViews = views.filterNotNull()
    }

    private fun hideTutorialOverlay() {
        binding.tutorialOverlay.clearAccentViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated, because the handlers read the view binding.
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    /**
     * Each label runs one handler. For example, ShowLoading shows the product-not-supported
     * message, HideLoading opens the continue-session dialog, and Retry clears the tutorial
     * accents.
     */
    private fun handleUiLabel(label: ScreenAction)  {
        when (label) {
            is ScreenAction.ShowError -> showError(label.error)
            is ScreenAction.ShowLoading -> showProductNotSupported()
            is ScreenAction.HideLoading -> showContinueSessionDialog()
            is ScreenAction.Retry -> hideTutorialOverlay()
            is ScreenAction.ShowPopup -> showMessage(label.errorMessage)
            is ScreenAction.Dismiss -> showExitDialog()
            is ScreenAction.ShowAmountProductAction -> showAmountProduct(label.productId)
            is ScreenAction.ShowWeightProductAction -> showWeightProduct(label.productId)
            is ScreenAction.ShowTutorial -> showTutorialOptions(label.selreRoOptions)
            is ScreenAction.ProcessTutorialOption -> processTutorialOption(label.selreRoOption, viewImpl.getLayoutState())
        }
    }

    /**
     * The layout state is read from viewImpl when the label is handled; TutorialStep values other
     * than the three listed do nothing.
     */
    private fun processTutorialOption(
        option: TutorialStep,
        productHolderModel: SydaDorContentLayoutManager.ProductHolderModel
    ) {
        when (option) {
            TutorialStep.CHANGE_PRODUCT_QUANTITY -> showQuantityTutorial(productHolderModel)
            TutorialStep.DELETE_PRODUCT -> showDeleteTutorial(productHolderModel)
            TutorialStep.ORDER -> showOrderTutorial(productHolderModel)
            else -> Unit
        }
    }

    private fun showAmountProduct(productId: Int) {
        QuareFenProductDialogFragment
            .newInstance(QuareFenProductDialogArgs(productId))
            .showDialog(childFragmentManager)
    }

    private fun showQuantityTutorial(
        productHolderModel: SydaDorContentLayoutManager.ProductHolderModel
    ) {
        // Without a bound product row there is nothing to point at, so the method returns before
        // touching the popup or the overlay.
        val productBinding = productHolderModel.productBinding ?: return

        // The step is bound before showBelow, so the popup already holds this option when it
        // appears under the product row.
        optionPopup.bindOption(TutorialStep.CHANGE_PRODUCT_QUANTITY)
        optionPopup.showBelow(
            anchor = productBinding.root,
            lifecycleOwner = viewLifecycleOwner,
            windowTokenProvider = binding.root,
            bottomMarginResId = R.dimen.scan_and_go_tutorial_popup_default_top_margin,
        )
        highlight(productBinding.root)
    }

    /**
     * Only confirming emits OnScanStarted; no listener is given for declining.
     */
    private fun showExitDialog() {
        ConfirmDialog(
            requireContext(),
            confirmClickListener = { viewImpl.emitEvent(ZalmeLiaAction.OnScanStarted) }
        ).show()
    }

    /**
     * Only the negative button emits OnCloseClicked; the positive button has no listener here.
     */
    private fun showContinueSessionDialog() {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_and_go_continue_session_dialog_title)
            .setMessage(R.string.scan_and_go_continue_session_dialog_message)
            .setPositiveButton(R.string.scan_and_go_continue_session_dialog_positive_button_text)
            .setNegativeButton(R.string.scan_and_go_continue_session_dialog_negative_button_text) {
                viewImpl.emitEvent(ZalmeLiaAction.OnCloseClicked)
            }
            .create()
            .show()
    }

    private fun showDeleteTutorial(
        binder: SydaDorContentLayoutManager.ProductHolderModel
    ) {
        // Same early return as the quantity tutorial when no product row is bound.
        val productBinding = binder.productBinding ?: return

        optionPopup.bindOption(TutorialStep.DELETE_PRODUCT)
        optionPopup.showBelow(
            anchor = productBinding.root,
            lifecycleOwner = viewLifecycleOwner,
            windowTokenProvider = binding.root,
            bottomMarginResId = R.dimen.scan_and_go_tutorial_popup_default_top_margin,
        )
        highlight(productBinding.root)
    }

    /**
     * Reuses showMessage, so this text appears in the shared warning dialog.
     */
    private fun showProductNotSupported() {
        showMessage(getString(R.string.scan_go_product_not_supported))
    }

    /**
     * The parameter named binding shadows the fragment's property, so the view binding is reached
     * below as this.binding.
     */
    private fun showOrderTutorial(
        binding: SydaDorContentLayoutManager.ProductHolderModel
    ) {
        val productBinding = binding.productBinding ?: return

        // Unlike the other steps, the popup sits under the scan button and uses the order-specific
        // margin, while the accent still marks the product row.
        optionPopup.bindOption(TutorialStep.ORDER)
        optionPopup.showBelow(
            anchor = this.binding.btnScan,
            lifecycleOwner = viewLifecycleOwner,
            windowTokenProvider = this.binding.root,
            bottomMarginResId = R.dimen.scan_and_go_tutorial_popup_order_option_bottom_margin,
        )
        highlight(productBinding.root)
    }

    /**
     * Has a single positive button with no callback, so nothing is sent back to the view model.
     */
    private fun showMessage(message: String) {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_and_go_popup_warning_title)
            .setMessage(message)
            .setPositiveButton(R.string.scan_and_go_popup_positive_button_text)
            .create()
            .show()
    }

    /**
     * Items are set before the popup is shown. The overlay is shown here without accents; the
     * option handlers add the accents later.
     */
    private fun showTutorialOptions(options: List<TutorialStep>) {
        listPopup.setItems(options)
        listPopup.showBelow(
            anchor = binding.btnScan,
            lifecycleOwner = viewLifecycleOwner,
            windowTokenProvider = binding.root,
            bottomMarginResId = R.dimen.scan_and_go_tutorial_popup_default_top_margin,
        )
        binding.tutorialOverlay.show()
    }

    /**
     * Weight products open PrileRoFragment and amount products open the QuareFen dialog. Both are
     * shown through childFragmentManager, so they belong to this fragment.
     */
    private fun showWeightProduct(productId: Int) {
        PrileRoFragment
            .newInstance(PrileRoArgs(productId))
            .showDialog(childFragmentManager)
    }

    /**
     * The option popup is checked before the list popup, and at most one popup closes per call.
     * The result is true even when the call only closed a popup.
     */
    override fun isDismissible(): Boolean {
        when {
            optionPopup.isShowing -> optionPopup.dismiss()
            listPopup.isShowing -> listPopup.dismiss()
            else -> viewImpl.emitEvent(ZalmeLiaAction.OnHelpClicked)
        }
        return true
    }
}
