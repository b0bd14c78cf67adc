/*
 * Shows a scrolling feed of sections, backed by a view model that the fragment builds itself from
 * a deep-link payload passed in its arguments. Screen state comes from viewModel.eventFlow into
 * render, which hands the blocks to the adapter and keeps the scroll position. One-off commands
 * come from uiLabels into handleUiLabel, which opens a dialog, message, sheet, permission request
 * or stories activity for each command. Taps from the toolbar, the adapter and every dialog go
 * back to the view model as ScreenEvent values through handleEvent. Story results come back
 * through onActivityResult and are passed to the view model as well.
 */
package ru.caldefen.presentation.screen.caldefen

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.adapter.delegates.MainFeedAdapter
import app.banner6.NavigationTarget
import basket.dialog.BasketDialog
import app.ui.model.CityUiModel
import com.redmadrobot.stories.models.StoriesInputParams
import com.redmadrobot.stories.models.StoryFrameAction
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SectionsScreenBinding
import debugpanel.DebugPanel
import ui.decoration.BottomMarginDecoration
import app.dialogs.CityPickerDialog
import app.dialogs.CityListDialog
import app.dialogs.MessageDialog
import app.dialogs.Orientation
import app.dialogs.SheetDialog
import app.environment2.GetBooleanFlagUseCase
import app.deeplink.DialogHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media.PermissionCheckLauncher
import app.order.ui.ItemType.APP_UPDATE_TYPE
import app.order.ui.ItemType.IMAGE_TYPE
import app.order.ui.ItemType.PRODUCT_TYPE
import app.order.ui.ItemType.PROMO_CODE_TYPE
import app.order.ui.ItemType.TEXT_TYPE
import app.order.ui.ItemType.UNDEFINED
import app.order.ui.PopupUiModel
import app.di2.AttrIds
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.di2.TransitionResources
import app.bridge.ActivityStringLauncher
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.dravito.store.DraviToArgs
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogArgs
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.domain.feature.storyview.StoryNavLink
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.presentation.dialog.ads.velritra.PrileRelDialogFragment
import ru.caldefen.presentation.dialog.ads.text.TextPopupDialogFragment
import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment
import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment
import ru.caldefen.presentation.dialog.prime.subscriptioncontinue.SelriNorDialogFragment
import ru.caldefen.presentation.dialog.privacyPolicy.PrivacyPolicyDialogFragment
import ru.caldefen.presentation.dialog.rateorder.RateOrderDialogFragment
import ru.caldefen.presentation.dialog.braroTix.sharedWithYou.PurchaseListSharedWithYouDialogFragment
import ru.caldefen.presentation.dialog.update.UpdateApplicationDialogFragment
import ru.caldefen.presentation.dialog.update.UpdateDialogFragment
import ru.caldefen.presentation.dialog.renronix.RenroNixDialogFragment
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.model.stories.StoryUiModel
import ru.caldefen.presentation.screen.ads.image.ImagePopupDialogFragment
import ru.caldefen.presentation.screen.ads.promocode.PromoCodePopupDialogFragment
import ru.caldefen.presentation.screen.dravito.DraviToDialogFragment
import ru.caldefen.presentation.screen.priretia.PrireTiaFragment
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment
import ru.caldefen.presentation.screen.storyview.SparStoriesActivity
import ru.caldefen.presentation.util.adapter.bindAdapter
import app.ui.getColorFromAttr as colorFromAttr
import app.view.TransitionHelper
import app.update.UpdateMessage
import by.kirich1409.viewbindingdelegate.viewBinding
import app.caldefen.viewmodel.DialogCommand
import app.caldefen.viewmodel.CaldeFenViewModel
import app.caldefen.viewmodel.CaldeFenDeepLinkFactory
import app.caldefen.viewmodel.ScreenEvent
import app.caldefen.viewmodel.CaldeFenState

@AndroidEntryPoint
class CaldeFenFragment : Hilt_CaldeFenFragment<CaldeFenViewModel>(LayoutIds.fragment_my_spar) {

    /**
     * Read lazily, on the first access, from the arguments bundle that newInstance fills under
     * KEY_PAYLOAD_ARGUMENT. The value may be null, because newInstance accepts a null payload.
     * requireArguments throws if the fragment was created without any arguments bundle.
     */
    private val payload by lazy {
        requireArguments().getParcelable<CaldeFenDeepLinkPayload>(KEY_PAYLOAD_ARGUMENT)
    }

    /**
     * The factory ignores modelClass and always builds a CaldeFenViewModel through the assisted
     * factory, so the unchecked cast only holds for this one view model type. It runs on the first
     * access to viewModel, which must come after attach: it needs the injected assistedFactory,
     * the context for getString, and the payload.
     */
    override val viewModel: CaldeFenViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.createScreen(getString(ResourceIds.promotion), router, payload) as T
        }
    }
    /**
     * Builds the screen's view model from a string, the router and the optional deep-link payload.
     * It is used only inside the viewModels factory above.
     */
    @Inject
    lateinit var assistedFactory: CaldeFenDeepLinkFactory

    /**
     * Runs the in-app review launch in requestInAppReview and calls back when it is done.
     */
    @Inject
    lateinit var inAppReviewUtils: ActivityStringLauncher
    /**
     * Read only once, in onViewCreated. A change to the flag therefore affects the debug
     * long-press only after the view is created again.
     */
    @Inject
    lateinit var isDebugPanelEnabledUseCase: GetBooleanFlagUseCase

    /**
     * The binding is bound to the fragment's view, so it can only be used between onViewCreated
     * and onDestroyView.
     */
    private val binding: SectionsScreenBinding by viewBinding(SectionsScreenBinding::bind)

    /**
     * The adapter is a lazy fragment field, so it outlives any one view. onDestroyView detaches it
     * from the RecyclerView so that the adapter does not keep the old view alive.
     */
    private val sectionsAdapter by lazy {
        // Each feed callback either hands the fragment to a handler object or sends a ScreenEvent
        // directly. The combo "add to cart" lambda unpacks productsOnDisplay into its first and
        // second product and sends the same event that the ZalviNor dialog sends.
        MainFeedAdapter(
            onOrderStatusBannerClicked = OnOrderStatusBannerClicked(this),
            onStoryClicked = OnStorySelected(this),
            onCardClicked = OnExpandClicked(this),
            onZalmeLiaClicked = { viewModel.handleEvent(ScreenEvent.Submit) },
            onFeatureClicked = OnFeatureSelected(this),
            onBannerClicked = OnBannerSelected(this),
            onBrandClicked = OnBrandSelected(this),
            onRegisterClicked = { viewModel.handleEvent(ScreenEvent.Start) },
            onLoginClicked = { viewModel.handleEvent(ScreenEvent.Start) },
            onAvailablePromoClicked = OnAvailablePromoClicked(this),
            onSubscriptionDetail = OnSubscriptionDetailClicked(this),
            onProductClicked = OnSpecialProductSectionSelected(this),
            onBuyProductClicked = OnSpecialProductPicked(this),
            onRecommendationProductClicked = OnRecommendationProductSelected(this),
            onRecommendationBuyProductClicked = OnRecommendationProductAdded(this),
            onSpecialProductMoreClicked = OnSpecialProductSelected(this),
            onRestaurantClicked = OnItemSelected(this),
            onSelectPrimeFavoriteCategories = OnPrimeFavoriteSelected(this),
            onClosePrimeFavoriteCategories = OnCloseClicked(this),
            onClickCardProductCombo = { product, analyticsData ->
                viewModel.handleEvent(ScreenEvent.OnClickCardProductCombo(product, analyticsData))
            },
            onClickBtnShowAllCombo = OnProductItemSelected(this),
            onClickBtnAddComboToCart = { galbeRen ->
                viewModel.handleEvent(
                    ScreenEvent.OnClickedAddComboToCart(galbeRen.productsOnDisplay.first, galbeRen.productsOnDisplay.second)
                )
            },
            onDiscountClicked = OnBannerNavigate(this),
        )
    }

    /**
     * Holds the list's scrollY as read in onPause. It stays -1 until the first pause.
     */
    private var scrollOffset: Int = -1

    /**
     * Created on first use with the context of the current view's root. Note that onDestroyView
     * calls dismiss on it, which also creates it if it was never shown.
     */
    private val loadingDialog by lazy {
        SheetDialog(binding.root.context)
    }

    /**
     * Asks whether to clear the cart. On confirm it sends back the same add-product params, so the
     * view model can continue with that product. On cancel it sends Next.
     */
    private fun showProductActions(addProductParams: AddProductParams) {
        DialogHelper.showClearCartDialog(
            context = requireContext(),
            onConfirm = { viewModel.handleEvent(ScreenEvent.OnCleaningCartButtonClicked(params = addProductParams)) },
            onCancel = { viewModel.handleEvent(ScreenEvent.Next) }
        )
    }

    /**
     * The positive button sends Retry and the negative button sends Reset. Neither button calls
     * the view model until the user taps it.
     */
    private fun showContinueSessionDialog() {
        MessageDialog.Builder(requireContext())
            .setTitle(ResourceIds.scan_and_go_main_screen_continue_session_dialog_title)
            .setMessage(ResourceIds.scan_and_go_main_screen_continue_session_dialog_message)
            .setPositiveButton(ResourceIds.scan_and_go_main_screen_continue_session_dialog_positive_button_text) {
                viewModel.handleEvent(ScreenEvent.Retry)
            }
            .setNegativeButton(ResourceIds.scan_and_go_continue_session_dialog_negative_button_text) {
                viewModel.handleEvent(ScreenEvent.Reset)
            }
            .create()
            .show()
    }

    /**
     * The dialog's only callback sends ClearingConfirmed.
     */
    private fun showConfirmDialog() {
        BasketDialog(
            context = requireContext(),
            onBtnClickNavigateToBasket = { viewModel.handleEvent(ScreenEvent.ClearingConfirmed) }
        ).show()
    }

    /**
     * The dialog reports the two chosen products with the same OnClickedAddComboToCart event that
     * the feed's combo button sends.
     */
    private fun showZalviNorDialog(args: ZalviNorDialogArgs) {
        ZalviNorDialogFragment
            .newInstance(args)
            .setOnComboSelected { productFirst, productSecond ->
                viewModel.handleEvent(ScreenEvent.OnClickedAddComboToCart(productFirst, productSecond))
            }
            .showDialog(childFragmentManager)
    }

    /**
     * Closing this dialog sends Pause, like most of the dialog fragments shown from this screen.
     */
    private fun showPrireTia() {
        PrireTiaFragment
            .create()
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * Unlike most popups here, closing this one sends Cancel instead of Pause.
     */
    private fun showFastDeliveryDialog(args: FastDeliveryDialogArgs) {
        FastDeliveryDialogFragment
            .newInstance(args)
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Cancel) }
            .showDialog(childFragmentManager)
    }

    /**
     * Shows the update dialog with no arguments. Closing it sends Pause.
     */
    private fun showUpdateDialog() {
        UpdateDialogFragment
            .newInstance()
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    private fun showImagePopup(popup: PopupUiModel) {
        // The first argument only says whether a deeplink is present; the link itself is not
        // passed to the dialog, and the click is sent to the view model with the popup's link
        // instead.
        val args = ImagePopupDialogArgs(
            popup.typeDeeplink.isNotEmpty(),
            popup.id,
            popup.groupCode,
            popup.title,
            popup.subtitle,
            popup.subtitleText,
            popup.text,
            popup.image,
            popup.buttonText
        )

        // A click on the popup button reports the popup's navigation link, its reference and its
        // title. Closing without a click sends only Pause.
        ImagePopupDialogFragment.newInstance(args) {
            viewModel.handleEvent(
                ScreenEvent.OnPopupClicked(
                    popup.navigationLink,
                    popup.reference,
                    popup.title
                )
            )
        }
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * Passes the host activity to the launcher. The completion callback sends Confirm to the view
     * model.
     */
    private fun requestInAppReview() {
        inAppReviewUtils.launch(requireActivity()) {
            viewModel.handleEvent(ScreenEvent.Confirm)
        }
    }

    /**
     * Goes through showMessageRes, so it is displayed by the same showErrorMessage path as the
     * other messages.
     */
    private fun showInvalidCardError() {
        showMessageRes(ResourceIds.error_invalid_card_number)
    }

    /**
     * The decline flag only chooses what closing the dialog sends. For example,
     * ShowIqosAgreementDialog(isAddProduct = true, params) sends OnBuyProduct(params) on close, so
     * the add goes ahead. With false, closing sends Resume.
     */
    private fun showTalriLio(decline: Boolean, params: AddProductParams) {
        TalriLioDialogFragment
            .newInstance()
            .setOnCloseListener {
                if (decline) {
                    viewModel.handleEvent(ScreenEvent.OnBuyProduct(params))
                } else {
                    viewModel.handleEvent(ScreenEvent.Resume)
                }
            }
            .showDialog(childFragmentManager)
    }

    /**
     * Shows the same dialog with no product attached. Here closing simply sends Pause.
     */
    private fun showTalriLioDialog() {
        TalriLioDialogFragment
            .newInstance()
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * The sheet is created lazily on the first show, and dismiss hides it.
     */
    private fun setLoadingVisible(value: Boolean) {
        if (value) loadingDialog.show() else loadingDialog.dismiss()
    }

    /**
     * A list dialog for ShowLocationDialog. Picking a city sends OnCityChosen. No callback is set
     * for closing without a choice.
     */
    private fun showCitiesDialog(cities: List<CityUiModel>) {
        CityListDialog(
            context = requireContext(),
            listener = { city -> viewModel.handleEvent(ScreenEvent.OnCityChosen(city)) },
            cities = cities,
            titleRes = ResourceIds.cities_dialog_title
        ).show()
    }

    /**
     * Picks the dialog by popup type. Since this when is an expression, it must cover every type,
     * so a new type will not compile until it gets a branch here. The return type is Unit? because
     * showPrileRel returns null when it shows nothing. UNDEFINED popups are ignored.
     */
    private fun handlePopup(shopId: String, popup: PopupUiModel): Unit? =
        when (popup.popupType) {
            PROMO_CODE_TYPE -> showPromoCodePopup(popup)
            PRODUCT_TYPE -> showPrileRel(shopId, popup)
            IMAGE_TYPE -> showImagePopup(popup)
            TEXT_TYPE -> showTextPopup(popup)
            APP_UPDATE_TYPE -> showAppUpdateTwo(popup)
            UNDEFINED -> { /* Nothing to do */
            }
        }

    /**
     * Opens the dialog with the args the view model prepared. Closing it sends Pause.
     */
    private fun showSelriNor(args: SelriNorDialogArgs) {
        SelriNorDialogFragment
            .newInstance(args)
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * Decline sends Stop and accept sends Collapse. No close listener is set, so only these two
     * buttons reach the view model.
     */
    private fun showPrivacyPolicy() {
        PrivacyPolicyDialogFragment
            .newInstance()
            .setDeclineAction { viewModel.handleEvent(ScreenEvent.Stop) }
            .setAcceptAction { viewModel.handleEvent(ScreenEvent.Collapse) }
            .showDialog(childFragmentManager)
    }

    // Shown only when the popup carries a payload
    private fun showPrileRel(shopId: String, popup: PopupUiModel): Unit? =
        popup.reference?.let { payload ->
            val args = PrileRelDialogArgs(
                popup.typeDeeplink.isNotEmpty(),
                popup.id,
                popup.groupCode,
                popup.title,
                popup.subtitle,
                popup.subtitleText,
                popup.text,
                popup.buttonText,
                shopId,
                payload
            )

            // The click always reports NavigationTarget.PRODUCT, whatever link the popup
            // carries, since this dialog only exists for product popups.
            PrileRelDialogFragment.newInstance(args) {
                viewModel.handleEvent(
                    ScreenEvent.OnPopupClicked(
                        NavigationTarget.PRODUCT,
                        popup.reference,
                        popup.title
                    )
                )
            }
                .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
                .showDialog(childFragmentManager)
        }

    /**
     * A fixed-resource message shown through the shared error-message path.
     */
    private fun showProductNotAvailable() {
        showMessageRes(ResourceIds.product_not_available)
    }

    /**
     * Only the presence of a deeplink, the popup text and the promo code are passed. The dialog
     * gets no click callback, so the view model only receives the Pause sent on close.
     */
    private fun showPromoCodePopup(popup: PopupUiModel) {
        val args = PromoCodePopupDialogArgs(
            popup.typeDeeplink.isNotEmpty(),
            popup.id,
            popup.groupCode,
            popup.title,
            popup.subtitle,
            popup.subtitleText,
            popup.text,
            popup.promocode
        )

        PromoCodePopupDialogFragment.newInstance(args)
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * The balance may be null. The dialog gets no listeners, so the view model is not told when it
     * closes.
     */
    private fun showDraviTo(cardNumber: String, balance: Double?) {
        DraviToDialogFragment
            .newInstance(DraviToArgs(cardNumber, balance))
            .showDialog(childFragmentManager)
    }

    /**
     * Three separate outcomes reach the view model: dismiss sends Skip, the arrow sends
     * OnRateArrowClicked with its payload, and close sends Pause.
     */
    private fun showRateOrder(args: RateOrderDialogArgs) {
        RateOrderDialogFragment
            .newInstance(args)
            .setDismissListener { viewModel.handleEvent(ScreenEvent.Skip) }
            .setPayloadListener { payload -> viewModel.handleEvent(ScreenEvent.OnRateArrowClicked(payload)) }
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * The story is converted using the theme's colorSurface2 colour resolved from the activity.
     * createIntent may return null, and in that case nothing is launched.
     */
    private fun showStories(story: StoryUiModel) {
        val intent = SparStoriesActivity.createIntent(
            context = requireActivity(),
            storiesInputParams = StoriesInputParams(
                story = story.toStory(requireActivity().colorFromAttr(AttrIds.colorSurface2))
            )
        )
        intent?.let(::launchStories)
    }

    /**
     * Shown through showMessageRes, like the other fixed messages.
     */
    private fun showProductAdding() {
        showMessageRes(ResourceIds.msg_product_adding_to_cart)
    }

    /**
     * If every permission is already granted, the result is reported as granted at once, with no
     * system prompt. Otherwise the launcher asks for them. Its first callback reports denial and
     * its second reports grant.
     */
    private fun requestPermissions(permissions: Array<String>) {
        if (hasPermissions(permissions)) {
            viewModel.handleEvent(ScreenEvent.PermissionRequested(true))
        } else {
            val launcher = PermissionCheckLauncher(
                requireActivity().activityResultRegistry,
                { viewModel.handleEvent(ScreenEvent.PermissionRequested(false)) },
                { viewModel.handleEvent(ScreenEvent.PermissionRequested(true)) }
            )
            launcher.launch(permissions)
        }
    }

    /**
     * all returns true for an empty array, so an empty request counts as granted and is answered
     * with PermissionRequested(true).
     */
    private fun hasPermissions(permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Resolves the resource to text and shows it through the same error-message path as plain
     * strings.
     */
    private fun showMessageRes(message: Int) {
        showErrorMessage(getString(message))
    }

    private fun showMessage(message: String) {
        showErrorMessage(message)
    }

    /**
     * A plain system alert whose OK button only closes it. The view model gets no callback.
     */
    private fun showMessageDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showTextPopup(popup: PopupUiModel) {
        val args = TextPopupDialogArgs(
            popup.typeDeeplink.isNotEmpty(),
            popup.id,
            popup.groupCode,
            popup.title,
            popup.subtitle,
            popup.subtitleText,
            popup.text,
            popup.buttonText
        )

        // The click reports the link, reference and title, just as the image popup does. Closing
        // sends Pause.
        TextPopupDialogFragment.newInstance(args) {
            viewModel.handleEvent(
                ScreenEvent.OnPopupClicked(
                    popup.navigationLink,
                    popup.reference,
                    popup.title
                )
            )
        }
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * Uses show with the class's simple name as the tag instead of showDialog, and sets no
     * listeners.
     */
    private fun showAppUpdate(message: UpdateMessage) {
        UpdateApplicationDialogFragment.newInstance(message)
            .show(childFragmentManager, UpdateApplicationDialogFragment::class.java.simpleName)
    }

    private fun showAppUpdateTwo(popup: PopupUiModel) {
        // A missing button text is passed on as an empty string because these args take a non-null
        // value.
        val args = RenroNixDialogArgs(
            popupId = popup.id,
            groupCode = popup.groupCode,
            title = popup.title,
            subtitle = popup.subtitle,
            text = popup.text,
            buttonText = popup.buttonText ?: "",
            image = popup.image
        )

        // Closing the update popup sends Pause, like the other popups.
        RenroNixDialogFragment
            .newInstance(args)
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * Used for ShowCancelableLocationDialog. A chosen city is sent with the same OnCityChosen
     * event as the list dialog.
     */
    private fun showCitiesSheet(cities: List<CityUiModel>) {
        CityPickerDialog(requireContext(), cities) { city ->
            viewModel.handleEvent(ScreenEvent.OnCityChosen(city))
        }.show()
    }

    /**
     * The same clear-cart prompt as showProductActions, but confirm carries both GalbeRen
     * products, so the view model can add them after clearing. Cancel sends Next.
     */
    private fun showGalbeRenSheet(
        preSelectedProduct: GalbeRenProduct,
        selectedProduct: GalbeRenProduct
    ) {
        DialogHelper.showClearCartDialog(
            context = requireContext(),
            onConfirm = {
                viewModel.handleEvent(
                    ScreenEvent.OnCleaningCartAndAddGalbeRenClicked(
                        preSelectedProduct,
                        selectedProduct
                    )
                )
            },
            onCancel = { viewModel.handleEvent(ScreenEvent.Next) }
        )
    }

    /**
     * Confirm sends back the content item the warning was raised for, so the view model can
     * continue with it. No cancel callback is passed here.
     */
    private fun showAdultWarningDialog(action: CaldeFenViewModel.ContentItem) {
        DialogHelper.createAgeMaturityDialog(
            requireContext(),
            { viewModel.handleEvent(ScreenEvent.OnAdultWarningDialogConfirmed(action)) },
            buttonsAlignmentType = Orientation.VERTICAL
        ).show()
    }

    /**
     * The dialog's result goes back in OnRateSuccess, and closing it sends Pause.
     */
    private fun showInAppReviewDialog() {
        InAppReviewDialogFragment
            .newInstance(InAppReviewDialogArgs())
            .setResultCallback { viewModel.handleEvent(ScreenEvent.OnRateSuccess(it)) }
            .setOnCloseListener { viewModel.handleEvent(ScreenEvent.Pause) }
            .showDialog(childFragmentManager)
    }

    /**
     * Turns each command from the view model into exactly one UI action. Commands without data
     * call a helper with no arguments. Commands with data pass their fields through. Like
     * handlePopup, this is an expression when, so every command needs a branch.
     */
    private fun handleUiLabel(uiLabel: DialogCommand): Unit? =
        when (uiLabel) {
            is DialogCommand.ShowPopupDialog -> handlePopup(uiLabel.shopId, uiLabel.popupModel)
            DialogCommand.NoDialog -> showContinueSessionDialog()
            DialogCommand.ResetDialog -> showInAppReviewDialog()
            DialogCommand.ClearDialogQueue -> requestInAppReview()
            DialogCommand.DismissDialog -> showInvalidCardError()
            DialogCommand.HideDialog -> showPrireTia()
            DialogCommand.DismissAdultWarning -> showTalriLioDialog()
            is DialogCommand.ShowSelriNorDialog -> showSelriNor(uiLabel.payload)
            is DialogCommand.ShowFastDeliveryDialog -> showFastDeliveryDialog(args = uiLabel.payload)
            is DialogCommand.ShowQrDialog -> showDraviTo(uiLabel.cardNumber, uiLabel.bonuses)
            is DialogCommand.ShowLocationDialog -> showCitiesDialog(uiLabel.cities)
            is DialogCommand.ShowCancelableLocationDialog -> showCitiesSheet(uiLabel.cities)
            is DialogCommand.ShowUpdateApplicationDialog -> showAppUpdate(uiLabel.updateMessage)
            is DialogCommand.CheckPermissions -> requestPermissions(uiLabel.permission)
            is DialogCommand.ShowRateOrderDialog -> showRateOrder(uiLabel.notRateOrderPayload)
            is DialogCommand.ShowSystemServicesUnavailableDialog -> showMessageDialog(uiLabel.message)
            DialogCommand.DismissPopupDialog -> showUpdateDialog()
            DialogCommand.DismissQrDialog -> showPrivacyPolicy()
            is DialogCommand.ShowCleanupDialog -> showProductActions(addProductParams = uiLabel.params)
            is DialogCommand.ShowCleanupGalbeRenDialog -> showGalbeRenSheet(uiLabel.productFirst, uiLabel.productSecond)
            is DialogCommand.ShowLimitAddedMessage -> showMessage(uiLabel.message)
            DialogCommand.DismissLocationDialog -> showProductNotAvailable()
            DialogCommand.DismissUpdateDialog -> showProductAdding()
            is DialogCommand.ShowLoadingDialog -> setLoadingVisible(uiLabel.isShow)
            is DialogCommand.ShowIqosAgreementDialog -> showTalriLio(uiLabel.isAddProduct, uiLabel.addParams)
            DialogCommand.DismissIqosAgreementDialog -> showConfirmDialog()
            is DialogCommand.ShowDialogZalviNor -> showZalviNorDialog(uiLabel.dialogArgs)
            is DialogCommand.ShowAdultWarningDialog -> showAdultWarningDialog(uiLabel.source)
            is DialogCommand.ShowStory -> showStories(uiLabel.story)
            // This command only scrolls the feed back to its first item and opens nothing.
            DialogCommand.DismissStoryDialog -> binding.sectionsRv.scrollToPosition(0)
            is DialogCommand.ShowPurchaseListSharedWithYou -> PurchaseListSharedWithYouDialogFragment
                .newInstance(uiLabel.args)
                .setAction(viewModel::openPurchaseList)
                .showDialog(childFragmentManager)
        }

    /**
     * An empty location title falls back to the default text. For example, "" shows the
     * action_bar_location_title string, while "Moscow" is shown as it is.
     */
    private fun render(state: CaldeFenState) {
        binding.actionBar.tvLocation.text = state.locationTitle.takeIf { it.isNotEmpty() }
            ?: getString(ResourceIds.action_bar_location_title)
        // Saved before the update so the scroll position survives the new list
        val layoutState = binding.sectionsRv.layoutManager?.onSaveInstanceState()
        val recyclerView = binding.sectionsRv
        // The commit callback runs after the new list has been applied. Restoring there puts back
        // the saved position once the new items are in place, not before.
        sectionsAdapter.submitList(state.blocks) {
            restoreScrollState(recyclerView, layoutState)
        }
    }

    /**
     * The invalidation is posted so it runs after the current layout pass. This makes the item
     * decorations recompute their offsets for the new list.
     */
    private fun restoreScrollState(view: RecyclerView, parcelable: Parcelable?) {
        view.layoutManager?.onRestoreInstanceState(parcelable)
        view.post { view.invalidateItemDecorations() }
    }

    /**
     * Marks the story as viewed in the view model and also selects it in the story row. The row
     * then reflects the change before the next state arrives.
     */
    private fun onStorySeen(storyId: String) {
        viewModel.handleEvent(ScreenEvent.OnStoryViewed(storyId))
        sectionsAdapter.storyAdapter.selectStory(storyId)
    }

    /**
     * The exit transition is applied to the activity before the start, so the scene animation can
     * use it. The request code lets onActivityResult recognise the result.
     */
    private fun launchStories(intent: Intent) {
        TransitionHelper.applyExitTransition(requireActivity(), TransitionResources.stories_transition)
        startActivityForResult(
            intent,
            CALL_BACK_SPAR_STORIES,
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
    }

    // Reports the section currently in view, preferring the first completely visible position
    // over the first visible one
    private fun sendVisibleSection() {
        // This cast relies on onViewCreated installing a LinearLayoutManager.
        val manager = binding.sectionsRv.layoutManager as LinearLayoutManager
        val fallbackPosition = manager.findFirstVisibleItemPosition()
        val preferredPosition = manager.findFirstCompletelyVisibleItemPosition()
        // Example: item 3 is cut off at the top and item 4 is fully shown, so 4 is reported. If
        // item 3 is taller than the screen, no item is fully visible and 3 is reported. An empty
        // list gives -1 twice, and nothing is sent.
        val position = when {
            preferredPosition != -1 -> preferredPosition
            fallbackPosition != -1 -> fallbackPosition
            else -> null
        }
        // This is called from onScrolled for every scroll step, so the same section can be
        // reported many times in a row.
        if (position != null) {
            val sectionItem = sectionsAdapter.items[position]
            viewModel.handleEvent(ScreenEvent.OnSectionViewed(sectionItem))
        }
    }

    /**
     * Only a RESULT_OK for the stories request is handled. The seen-story id and the frame action
     * are read separately, so one result can both mark a story as seen and open a link.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == CALL_BACK_SPAR_STORIES) {
            data?.extras?.getString("STORY_SEEN_KEY")?.let(::onStorySeen)
            data?.extras?.getParcelable<StoryFrameAction>("STORY_ACTION_KEY")
                ?.let {
                    // A missing story id or name is passed to openStory as an empty string.
                    val id = data.extras?.getString("STORY_ID_KEY") ?: ""
                    val name = data.extras?.getString("STORY_NAME_KEY") ?: ""
                    viewModel.openStory(StoryNavLink.fromFrameAction(it), id, name)
                }
        }
    }

    /**
     * Both steps run before super, while the binding is still valid. The adapter is detached
     * because it outlives the view, and the loading sheet is dismissed so its window does not
     * outlive the view.
     */
    override fun onDestroyView() {
        binding.sectionsRv.adapter = null
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Wires the listeners, sets up the list, and then starts collecting state and commands. The
     * collection is tied to the view's lifecycle, so it stops with this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            actionBar.run {
                tvLocation.setOnClickListener { viewModel.handleEvent(ScreenEvent.LocationClicked) }
                ivSearch.setOnClickListener { viewModel.handleEvent(ScreenEvent.SearchClicked) }
                // The menu icon opens the menu screen in this tab.
                ivMenu.setOnClickListener { OnBackClicked(this@CaldeFenFragment)() }
                root.run {
                    // Tapping anywhere else on the action bar sends Load.
                    this.setOnClickListener { viewModel.handleEvent(ScreenEvent.Load) }

                    // The flag is checked once here. When it is off, no long-press listener is set
                    // at all.
                    if (isDebugPanelEnabledUseCase(Unit)) {
                        setOnLongClickListener { DebugPanel.open() }
                    }
                }
            }

            // Pull-to-refresh sends Refresh. The spinner is hidden again through setDialogVisible.
            swipeRefresh.setOnRefreshListener {
                viewModel.handleEvent(ScreenEvent.Refresh)
            }

            sectionsRv.run {
                // sendVisibleSection depends on this layout manager type.
                layoutManager = LinearLayoutManager(requireContext())
                bindAdapter(sectionsAdapter, binding)
                // Adds the bottom margin decoration that restoreScrollState invalidates after each
                // new list.
                addItemDecoration(BottomMarginDecoration())

                // Every scroll step reports the section currently in view.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        sendVisibleSection()
                    }
                })
            }
        }

        // Collection runs only while the view is at least STARTED. It stops when the view drops
        // below that and starts again on return, so render may run again when the screen comes
        // back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(::render)
            }
        }

        // Commands are observed with the view's lifecycle owner, so the dialogs are only opened
        // while the view exists.
        viewModel.uiLabels.observe(viewLifecycleOwner) { handleUiLabel(it) }
    }

    // The view model's loading state is the pull-to-refresh indicator of the feed.
    override fun setDialogVisible(isVisible: Boolean) {
        binding.swipeRefresh.isRefreshing = isVisible
    }

    /**
     * The list's scrollY is stored before the pause is passed on.
     */
    override fun onPause() {
        scrollOffset = binding.sectionsRv.scrollY
        super.onPause()
    }

    companion object {
        /**
         * newInstance writes the payload under this key, and the lazy payload property reads it
         * back.
         */
        private const val KEY_PAYLOAD_ARGUMENT = "payload"
        /**
         * Passed to startActivityForResult in launchStories and checked in onActivityResult.
         */
        private const val CALL_BACK_SPAR_STORIES = 10

        /**
         * A null payload is still stored under the key, so requireArguments succeeds and payload
         * reads back as null.
         */
        fun newInstance(payload: CaldeFenDeepLinkPayload?): CaldeFenFragment = CaldeFenFragment().apply {
            arguments = bundleOf(KEY_PAYLOAD_ARGUMENT to payload)
        }
    }
}
