/*
 * Shows one banner page as a scrolling list whose blocks, title and every user action pass through
 * a single view model built from the fragment's "payload" argument and router. The view model
 * lives in this fragment's own store and is built by an injected assisted factory. Screen state is
 * collected as a flow while the view is started and fully redraws the title and list. One-off
 * screen actions arrive through an observed stream and open dialogs, toasts, the file picker or
 * the loading sheet, whose results go back to the view model as events.
 */
package ru.caldefen.presentation.screen.brinera

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.BrineRaViewModelFactory
import app.actions.PopupListModel
import app.actions.ScreenAction
import app.actions.ScreenEvent
import app.deeplink.DialogHelper
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.Orientation
import app.dialogs.SheetDialog
import app.dialogs.ShopDialog
import app.galberen.ui.BrineRaAdapter
import basket.dialog.BasketDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import faq.ui.QuestionItemBrineRaUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import map.shop.ShopItemUiModel
import ru.caldefen.databinding.FragmentBrineRaBinding
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment
import ru.caldefen.presentation.dialog.qrcode.QrCodeDialogFragment
import ru.caldefen.presentation.model.AddProductParams
import javax.inject.Inject

/**
 * The banner page: a list of blocks (texts, images, buttons, documents, videos, shop maps,
 * questions, products, combo sets, promo sliders and a registration form) built from one banner.
 */
class BrineRaFragment : Hilt_BrineRaFragment<BrineRaViewModel>(LayoutIds.fragment_special_banner) {

    /**
     * Read only by ViewModelFactory.create, so it must already be injected when the view model is
     * first accessed.
     */
    @Inject
    lateinit var assistedFactory: BrineRaViewModelFactory

    /**
     * FragmentProvider returns this fragment, and since Function0 is covariant it serves as the
     * store-owner supplier. The view model store is therefore the fragment's own. NONE skips
     * locking, so this is meant to be read from one thread.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(FragmentProvider(this)))

    /**
     * Created on first read of viewModel: in onCreate when there is saved state, otherwise at the
     * latest when the adapter or observers touch it. The null first argument to
     * DefaultExtrasProvider makes it fall back to the fragment's default creation extras.
     */
    override val viewModel: BrineRaViewModel by ViewModelLazy(
        BrineRaViewModel::class,
        ViewModelStoreProvider(owner),
        { ViewModelFactory(this) },
        DefaultExtrasProvider(null, owner)
    )

    /**
     * Bound to the existing fragment view through BindingInflater rather than inflated, so it is
     * only valid between onViewCreated and onDestroyView.
     */
    private val binding: FragmentBrineRaBinding by viewBinding(BindingInflater)

    /**
     * Lazy so the callbacks, which reach the view model, are first built after injection.
     */
    private val bannerAdapter by lazy {
        // One adapter instance outlives each view, because onDestroyView only detaches it, and it
        // is reattached when the view is recreated. Every callback but the terms one is a small
        // class holding the fragment.
        BrineRaAdapter(
            onButtonClicked = ItemActionHandler(this),
            onFileClicked = ProductSelectedHandler(this),
            onVideoClicked = SetTapHandler(this),
            onShowOnMapClicked = BlockClickHandler(this),
            onPinClicked = PageLoadHandler(this),
            onQuestionClicked = QuestionClickHandler(this),
            onProductClicked = LinkTapHandler(this),
            onBuyProductClicked = ImpressionHandler(this),
            onFormAttachCheckClicked = ItemSelectHandler(this),
            onFormDeleteCheckClicked = ItemIdHandler(this),
            onFormChanged = FormFieldChangeHandler(this),
            onFormSendClicked = BannerViewHandler(this),
            onFormViewTermsClicked = { viewModel.onEvent(ScreenEvent.InfoClicked) },
            onClickCardProductCombo = ComboProductAddHandler(this),
            onClickBtnShowAllCombo = BannerTapHandler(this),
            onClickBtnAddComboToCart = GalbeRenSubmitHandler(this),
            onProductPromoSliderClicked = CardTapHandler(this)
        )
    }

    /**
     * Kept as a Lazy object so onDestroyView can ask isInitialized and avoid creating a sheet only
     * to dismiss it. It takes its context from the binding, so first use needs a live view.
     */
    private val loadingDialogLazy = lazy {
        SheetDialog(binding.root.context)
    }

    private val loadingDialog by loadingDialogLazy

    // The picked file goes to the view model, which attaches it to the form whose attach button
    // was tapped.
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { viewModel.onEvent(ScreenEvent.OnFileSelected(it)) }
    }

    /**
     * Gives the nested ViewModelFactory access to the inherited router.
     */
    private fun containerRouter() = router

    /**
     * Restoring here runs before the view exists, so the view model is created early and holds the
     * form state until the page reloads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Form input typed before the screen was recreated goes back into the form once the page
        // has loaded again.
        savedInstanceState?.getParcelable<BrineRaViewModel.RegistrationFormState>(FORM_STATE)
            ?.let(viewModel::setRegistrationFormState)
    }

    /**
     * The order matters: the adapter is attached before any state arrives, so the first emitted
     * items have a list to go into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // CloseHandler is invoked directly with this fragment on each tap.
            actionBar.backIcon.setOnClickListener { CloseHandler(this@BrineRaFragment)() }
            swipeRefresh.setOnRefreshListener { viewModel.onEvent(ScreenEvent.Refresh) }
            recycler.adapter = bannerAdapter
        }
        val labelHandler = UiLabelHandler(this)
        // Actions are delivered only while the view lifecycle is active, and they stop when the
        // view is destroyed.
        viewModel.screenActions.observe(viewLifecycleOwner, labelHandler::invoke)
        // collectStates suspends for the whole view lifetime. It restarts collection on each
        // return to STARTED, so the latest state is redrawn after the app comes back to the
        // foreground.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleRepeatCoroutine(this@BrineRaFragment, Lifecycle.State.STARTED, this@BrineRaFragment)
                .collectStates()
        }
    }

    /**
     * Nothing is written when the view model reports no form state, and onCreate then restores
     * nothing. The key matches the one read in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.getRegistrationFormState()?.let { outState.putParcelable(FORM_STATE, it) }
    }

    /**
     * The adapter is cleared before super so the recycler drops its reference to the longer-lived
     * adapter along with the old view.
     */
    override fun onDestroyView() {
        if (loadingDialogLazy.isInitialized()) loadingDialog.dismiss()
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    /**
     * The base class's dialog visibility is shown as the pull-to-refresh spinner, not as a
     * separate dialog.
     */
    override fun setDialogVisible(isVisible: Boolean) {
        binding.swipeRefresh.isRefreshing = isVisible
    }

    /**
     * Each emission replaces the title and the whole item list, so the state must always carry the
     * complete page.
     */
    private fun handleState(state: PopupListModel) {
        binding.actionBar.title.text = state.title
        bannerAdapter.items = state.items
    }

    /**
     * Every action either opens UI here or becomes a ScreenEvent, so all decisions stay in the
     * view model.
     */
    private fun handleUiLabel(label: ScreenAction) {
        when (label) {
            is ScreenAction.ShowShopDetails -> showShopDetails(label.shop)
            is ScreenAction.ShowLoadingDialog -> setLoadingVisible(label.isShow)
            // DismissDialog only hides the loading sheet. Other open dialogs are not closed.
            ScreenAction.HideLoadingDialog, ScreenAction.DismissDialog -> setLoadingVisible(false)
            ScreenAction.ShowEmptyState -> showErrorMessage(getString(ResourceIds.product_not_available))
            // Back navigation goes through the view model as a Back event instead of being handled
            // here.
            ScreenAction.NavigateBack, ScreenAction.CloseScreen -> viewModel.onEvent(ScreenEvent.Back)
            is ScreenAction.ShowDialogZalviNor -> showZalviNor(label.dialogArgs)
            is ScreenAction.ShowCleanupGalbeRenDialog -> showCleanupGalbeRen(label.productFirst, label.productSecond)
            is ScreenAction.ShowErrorToast -> showErrorMessage(label.message)
            is ScreenAction.ShowProductQrCode -> showQrCode(label.args)
            is ScreenAction.ShowCleanupDialog -> showCleanup(label.params)
            is ScreenAction.ShowTalriLioDialog -> showTalriLio(label.isAddProduct, label.addParams)
            is ScreenAction.ShowLimitAddedMessage -> showErrorMessage(label.message)
            ScreenAction.ShowAdultConfirmation -> showAdultConfirmation()
            ScreenAction.ShowProductAdded, ScreenAction.ShowComboAdded -> showAddedToCart()
            ScreenAction.ShowFileSizeError -> showErrorMessage(getString(ResourceIds.special_banner_file_size_error))
            ScreenAction.OpenFilePicker -> filePicker.launch(FILE_TYPES)
            ScreenAction.ShowFormSent -> showErrorMessage(getString(ResourceIds.special_banner_form_sent))
            ScreenAction.ShowAuthRequired -> showErrorMessage(getString(ResourceIds.unauthorized_error_message))
            // The page shows no menu, retry state, special offer, photo or fast delivery dialog.
            ScreenAction.ShowMainMenu, ScreenAction.ShowRetryState, ScreenAction.ShowSpecialOffer,
            is ScreenAction.ShowFullScreenPhotoDialog, is ScreenAction.ShowFastDeliveryDialog -> Unit
        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) loadingDialog.show() else loadingDialog.dismiss()
    }

    /**
     * Listener mapping: onSelect sends OnFeedbackClicked with the shop's address, onDetails sends
     * PhoneClicked, and onShare sends OnRouteClicked with the shop's point.
     */
    private fun showShopDetails(shop: ShopItemUiModel) {
        ShopDialog(requireContext(), shop, object : ShopDialog.ShopActionListener {
            override fun onSelect(shop: ShopItemUiModel) =
                viewModel.onEvent(ScreenEvent.OnFeedbackClicked(shop.address))

            override fun onDetails() = viewModel.onEvent(ScreenEvent.PhoneClicked)

            override fun onShare(shop: ShopItemUiModel) =
                viewModel.onEvent(ScreenEvent.OnRouteClicked(shop.point))
        }).show()
    }

    /**
     * A confirmed combo in the dialog is sent back as one add-to-cart event carrying both chosen
     * products.
     */
    private fun showZalviNor(args: ZalviNorDialogArgs) {
        ZalviNorDialogFragment
            .newInstance(args)
            .setOnComboSelected { productFirst, productSecond ->
                viewModel.onEvent(ScreenEvent.OnClickedAddComboToCart(productFirst, productSecond))
            }
            .showDialog(childFragmentManager)
    }

    /**
     * Confirm forwards the same pending params with the cart-clearing event, so the view model can
     * act on them after clearing. Cancel sends Dismiss.
     */
    private fun showCleanup(params: AddProductParams) {
        DialogHelper.showClearCartDialog(
            context = requireContext(),
            onConfirm = { viewModel.onEvent(ScreenEvent.OnCleaningCartButtonClicked(params)) },
            onCancel = { viewModel.onEvent(ScreenEvent.Dismiss) }
        )
    }

    /**
     * Same as showCleanup, but the pending add is a pair of products, which are passed back
     * together on confirm.
     */
    private fun showCleanupGalbeRen(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct) {
        DialogHelper.showClearCartDialog(
            context = requireContext(),
            onConfirm = {
                viewModel.onEvent(ScreenEvent.OnCleaningCartAndAddGalbeRenClicked(productFirst, productSecond))
            },
            onCancel = { viewModel.onEvent(ScreenEvent.Dismiss) }
        )
    }

    /**
     * Shown in the child fragment manager, so it is tied to this fragment's lifecycle.
     */
    private fun showQrCode(args: QrCodeArgs) {
        QrCodeDialogFragment
            .newInstance(args)
            .showDialog(childFragmentManager)
    }

    // With decline set, closing the agreements dialog goes on with the add.
    private fun showTalriLio(decline: Boolean, params: AddProductParams) {
        TalriLioDialogFragment
            .newInstance()
            .setOnCloseListener(AddProductAction(decline, this, params))
            .showDialog(childFragmentManager)
    }

    /**
     * Dismissing the dialog counts as a refusal, exactly like No.
     */
    private fun showAdultConfirmation() {
        DialogHelper.createAgeMaturityDialog(
            requireContext(),
            onYes = { viewModel.onEvent(ScreenEvent.AdultConfirmed) },
            onNo = { viewModel.onEvent(ScreenEvent.AdultDeclined) },
            onCancel = { viewModel.onEvent(ScreenEvent.AdultDeclined) },
            buttonsAlignmentType = Orientation.VERTICAL
        ).show()
    }

    /**
     * The dialog's basket button is the only way it reports back, as GoToCartClicked.
     */
    private fun showAddedToCart() {
        BasketDialog(
            context = requireContext(),
            onBtnClickNavigateToBasket = { viewModel.onEvent(ScreenEvent.GoToCartClicked) }
        ).show()
    }

    /**
     * Ignores modelClass and always builds a BrineRaViewModel, so it must only be used for that
     * type.
     */
    class ViewModelFactory(
        private val f: BrineRaFragment,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T {
            val factory = f.assistedFactory
            // requireArguments throws if the fragment has no arguments bundle at all, while a
            // bundle lacking "payload" falls back to a default BrineRaPayload.
            val arguments = f.requireArguments()
                .getParcelable<BrineRaPayload>("payload")
            // The cast holds only because ViewModelLazy here always requests
            // BrineRaViewModel::class.
            @Suppress("UNCHECKED_CAST")
            return factory.createViewModel(
                arguments ?: BrineRaPayload(),
                f.containerRouter()
            ) as T
        }
    }

    /**
     * Forwards each observed action to handleUiLabel.
     */
    private class UiLabelHandler(
        private val f: BrineRaFragment,
    ) : Function1<ScreenAction, Unit> {
        override fun invoke(label: ScreenAction) {
            f.handleUiLabel(label)
        }
    }

    /**
     * A supplied extras function wins. Otherwise the owner's default extras are used, or
     * CreationExtras.Empty if the owner has no default factory.
     */
    class DefaultExtrasProvider(
        private val c: Function0<CreationExtras>?,
        private val l: Lazy<ViewModelStoreOwner>,
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            c?.invoke()?.let { return it }
            val owner = l.value
            return (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    class ViewModelStoreProvider(
        private val o: Lazy<ViewModelStoreOwner>,
    ) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore =
            o.value.viewModelStore
    }

    /**
     * Here f and sb are the same fragment, so the lifecycle watched and the state read belong to
     * one screen.
     */
    class LifecycleRepeatCoroutine(
        private val f: Fragment,
        private val s: Lifecycle.State,
        private val sb: BrineRaFragment,
    ) {
        suspend fun collectStates() {
            // The block is cancelled when the view drops below s and run again when it reaches s,
            // so state is only drawn while the view is visible.
            f.viewLifecycleOwner.lifecycle.repeatOnLifecycle(s) {
                sb.viewModel.uiState
                    .collect(StateCollector(sb))
            }

        }
    }

    /**
     * Draws each state on the collecting coroutine, which is the lifecycle scope's main-thread
     * one.
     */
    private class StateCollector(
        private val f: BrineRaFragment,
    ) : FlowCollector<PopupListModel> {
        override suspend fun emit(state: PopupListModel) {
            f.handleState(state)
        }
    }

    /**
     * Its invoke is delegated to o, so each call returns whatever o returns.
     */
    class OwnerProvider(
        private val o: Function0<ViewModelStoreOwner>,
    ) : Function0<ViewModelStoreOwner> by o

    class FragmentProvider(
        private val f: Fragment,
    ) : Function0<Fragment> {
        override fun invoke(): Fragment = f
    }

    /**
     * With shouldAdd false, closing the dialog sends nothing, so the add is dropped.
     */
    private class AddProductAction(
        private val shouldAdd: Boolean,
        private val f: BrineRaFragment,
        private val pa: AddProductParams,
    ) : Function0<Unit> {
        override fun invoke() {
            if (shouldAdd) {
                f.viewModel.onEvent(
                    ScreenEvent.OnBuyProduct(pa)
                )
            }
        }
    }

    private object BindingInflater : Function1<View, FragmentBrineRaBinding> {
        override fun invoke(view: View): FragmentBrineRaBinding =
            FragmentBrineRaBinding.bind(view)
    }

    /**
     * Passes the block's item id together with the tapped question, so the view model knows which
     * question block it came from.
     */
    private class QuestionClickHandler(
        private val f: BrineRaFragment,
    ) : Function2<String, QuestionItemBrineRaUiModel, Unit> {
        override fun invoke(
            itemId: String,
            question: QuestionItemBrineRaUiModel,
        ) {
            f.viewModel
                .onEvent(
                    ScreenEvent.OnQuestionClick(
                        itemId,
                        question
                    )
                )
        }
    }

    private object PermissionResultCallback
        : Function1<Map<String, Boolean>, Unit> {
        override fun invoke(
            p: Map<String, Boolean>,
        ) {
            // The result is ignored.
        }
    }

    companion object {
        /**
         * Must match the literal "payload" read in ViewModelFactory.create.
         */
        private const val PAYLOAD = "payload"
        /**
         * Key under which the form state is written in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val FORM_STATE = "form_state"
        private const val FILE_TYPES = "*/*"

        /**
         * The only shown way to set the arguments that ViewModelFactory requires. Without them
         * requireArguments throws at view model creation.
         */
        fun newInstance(payload: BrineRaPayload): BrineRaFragment = BrineRaFragment().apply {
            arguments = bundleOf(PAYLOAD to payload)
        }
    }
}
