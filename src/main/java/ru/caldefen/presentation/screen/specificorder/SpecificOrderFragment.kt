/*
 * Drives an order-details screen: a view-model built from a Hilt component emits ViewEffect
 * values, and handleUiLabel turns each one into a dialog, toast, permission request or wallet
 * call. User choices and asynchronous results flow back as SpecificOrderEvent values through the
 * view holder returned by getStore. These come from the dialogs, the wallet SDK, the permission
 * launcher and onActivityResult. The wallet client is created in onCreate and the effect stream is
 * subscribed in onViewCreated, so wallet calls triggered by effects run after the client exists.
 * Two nullable fields hold the custom dialogs currently shown, so a new dialog replaces the old
 * one.
 */
package ru.caldefen.presentation.screen.specificorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import auth.SocialAuthProvider
import auth.SocialAuthSdk
import app.binding.FragmentSpecificOrderBinding
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DialogHelper
import app.deeplink.StringFormatter as PriceTextFormatter
import app.deeplink.QrCodeBitmapGenerator
import dagger.hilt.EntryPoints
import app.dialogs.DeleteConfirmDialog
import app.dialogs.InfoDialog
import app.effect.OrderDetailsViewHolder
import app.effect.SpecificOrderBuilder
import app.effect.SpecificOrderEvent
import app.effect.SpecificOrderProvider
import app.effect.SpecificOrderBinder as SpecificOrderViewModel
import app.effect.ViewEffect
import javax.inject.Inject
import app.location.LocationProvider
import app.media.PermissionCheckLauncher
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.model.order.OrderPickupStatus
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.bratevik.BrateVikDialog
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment
import app.ui.getInitialArgs
import app.ui.runIfVisible
import app.ui.setInitialArgs
import app.model4.showToastMessage
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
internal class SpecificOrderFragment :
    Hilt_SpecificOrderFragment<OrderDetailsViewHolder>(LayoutIds.fragment_specific_order),
    DismissCheck {

    /**
     * Created lazily on first access and kept in the fragment's viewModelStore, so the factory
     * lambda runs only when the store holds no instance yet. It needs the injected
     * componentBuilder, a non-null router (requireNotNull throws otherwise) and the args stored by
     * newInstance.
     */
    override val viewModel: SpecificOrderViewModel by ViewModelLazy(
        SpecificOrderViewModel::class,
        { viewModelStore },
        {
            val router = requireNotNull(router)
            // The component is built with this router and these args, and its
            // SpecificOrderProvider entry point supplies the feature that the factory wraps.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.setRouter(router).setArgs(getInitialArgs<SpecificOrderArgs>()).build(),
                    SpecificOrderProvider::class.java
                ).featureProvider()
            )
        },
    )

    /**
     * Receives ::binding as a property reference rather than a binding value, so each read returns
     * the binding current at that moment instead of one captured here.
     */
    override val viewImpl by viewProperty {
        OrderDetailsViewHolder(imageUtils, ::binding)
    }

    private val binding by fragmentViewBinding(FragmentSpecificOrderBinding::bind)

    /**
     * Each field keeps the dialog currently shown, and the show methods dismiss the previous
     * instance before replacing it. showInfoDialog and showDismissableMessage share errorDialog,
     * so either one closes a dialog opened by the other.
     */
    private var resultDialog: DeleteConfirmDialog? = null
    private var errorDialog: InfoDialog? = null

    @Inject
    lateinit var componentBuilder: SpecificOrderBuilder

    @Inject
    lateinit var paymentUtils: SocialAuthProvider

    @Inject
    lateinit var fragmentUtils: PriceTextFormatter

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var imageUtils: QrCodeBitmapGenerator

    /**
     * Assigned in onCreate from paymentUtils; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletClient: SocialAuthSdk

    /**
     * Every event this screen sends goes through this holder.
     */
    private fun getStore(): OrderDetailsViewHolder = viewImpl

    private fun showToast(msg: String) = requireContext().showToastMessage(message = msg)

    /**
     * Asks the wallet client whether payment is available and reports either the flag or the error
     * to the store; reached through the CloseDialog effect.
     */
    private fun checkReadyToPay() {
        walletClient.checkAvailability(
            {  available ->
                runIfVisible {
                    getStore().emitEvent(SpecificOrderEvent.OnGooglePayAvailable(available))
                }
            },
            { error ->
                runIfVisible {
                    getStore().emitEvent(SpecificOrderEvent.LogError(error))
                }
            }
        )
    }

    /**
     * The status is reported whether or not the location permissions are granted; a denial only
     * adds failure = true. Used with ON_MY_WAY for the Refresh effect and with IN_CAR for the Car
     * result of the BrateVik dialog.
     */
    private fun requestLocationPermission(status: OrderPickupStatus) {
        PermissionCheckLauncher(
            requireActivity().activityResultRegistry,
            onPermissionSuccess = { getStore().updatePickupStatus(status) },
            onPermissionsFailure = { getStore().updatePickupStatus(status, failure = true) }
        ).launch(locationProvider.getPermissions())
    }

    /**
     * The request code 991 must match the branch in onActivityResult, where the outcome of this
     * request arrives. The trailing callback emits OnGooglePayError with no error argument.
     */
    private fun requestGooglePayment(price: String) {
        walletClient.startSignIn(requireActivity(), price, 991) {
            getStore().emitEvent(SpecificOrderEvent.OnGooglePayError())
        }
    }

    /**
     * wasPositive from the review dialog is forwarded unchanged as OnRateSuccess.
     */
    private fun showInAppReview() {
        InAppReviewDialogFragment.newInstance(InAppReviewDialogArgs())
            .setResultCallback { wasPositive ->
                getStore().emitEvent(SpecificOrderEvent.OnRateSuccess(wasPositive))
            }.showDialog(childFragmentManager)
    }

    /**
     * Only the confirming action emits an event, carrying isShopCart back unchanged; the null
     * argument leaves the other action without a callback.
     */
    private fun showConfirmDialog(isShopCart: Boolean) {
        DialogHelper.showClearCartDialog(requireContext(), {
            getStore().emitEvent(SpecificOrderEvent.OnCleaningCartButtonClicked(isShopCart))
        }, null)
    }

    /**
     * Confirming through deleteListener emits OnRateCancelled.
     */
    private fun showMessageDialog(@StringRes title: Int, @StringRes msg: Int) {
        resultDialog?.dismiss()
        resultDialog = DeleteConfirmDialog(
            context = requireContext(),
            deleteListener = { getStore().emitEvent(SpecificOrderEvent.OnRateCancelled) },
            title = title,
            message = msg
        )
        resultDialog?.show()
    }

    private fun showBrateVik() = BrateVikDialog().showDialog(childFragmentManager)

    /**
     * Closing this dialog sends no event, unlike showDismissableMessage.
     */
    private fun showInfoDialog(@StringRes title: Int, @StringRes msg: Int) {
        errorDialog?.dismiss()
        errorDialog = InfoDialog(
            context = requireContext(),
            dismissListener = {},
            title = title,
            message = msg
        )
        errorDialog?.show()
    }

    /**
     * Closing this dialog emits OnCloseClicked.
     */
    private fun showDismissableMessage(@StringRes title: Int, @StringRes msg: Int) {
        errorDialog?.dismiss()
        errorDialog = InfoDialog(
            context = requireContext(),
            dismissListener = { getStore().emitEvent(SpecificOrderEvent.OnCloseClicked) },
            title = title,
            message = msg
        )
        errorDialog?.show()
    }

    private fun showOnMyWayComplete() {
        showMessage(ResourceIds.on_my_way_complete)
    }

    /**
     * The phone number is inserted into pickup_message and sent back with Call when the positive
     * button is pressed; the negative button only closes the dialog. This dialog differs from
     * showInMarketPickupDialog only in its title.
     */
    private fun showInCarPickupDialog(phone: String) =
        AlertDialog.Builder(requireContext())
            .setTitle(getString(ResourceIds.title_in_car_pickup))
            .setMessage(getString(ResourceIds.pickup_message, phone))
            .setPositiveButton(ResourceIds.call_caption) { _, _ ->
                getStore().emitEvent(SpecificOrderEvent.Call(phone))
            }.setNegativeButton(ResourceIds.thanks, null)
            .create().show()

    private fun showInMarketPickupDialog(phone: String) =
        AlertDialog.Builder(requireContext())
            .setTitle(getString(ResourceIds.title_in_market_pickup))
            .setMessage(getString(ResourceIds.pickup_message, phone))
            .setPositiveButton(ResourceIds.call_caption) { _, _ ->
                getStore().emitEvent(SpecificOrderEvent.Call(phone))
            }.setNegativeButton(ResourceIds.thanks, null)
            .create().show()

    private fun showGooglePayTestDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(ResourceIds.msg_google_pay_test_environment)
            .setPositiveButton(android.R.string.ok, null)
            .create().show()
    }

    private fun showGooglePayFailed() {
        showMessage(ResourceIds.error_google_pay_order_failed)
    }

    /**
     * Written as an expression-bodied when with no else, so the compiler requires every ViewEffect
     * case to be handled. A ShowMessage with a null message shows nothing.
     */
    private fun handleUiLabel(label: ViewEffect) =
        when (label) {
            is ViewEffect.ShowMessage -> label.message?.let { showMessage(it) } ?: Unit
            is ViewEffect.ShowError -> showError(label.error)
            // Several effects lead to handlers unrelated to their names. Dismiss opens the
            // BrateVik dialog, HideLoading shows the payment failure and NavigateHome shows the
            // test-environment notice, so trace behaviour through this table rather than the
            // effect names.
            ViewEffect.Dismiss -> showBrateVik()
            ViewEffect.Refresh -> requestLocationPermission(OrderPickupStatus.ON_MY_WAY)
            ViewEffect.Finish -> showOnMyWayComplete()
            is ViewEffect.InCarPickupInfo -> showInCarPickupDialog(label.deliveryPhone)
            is ViewEffect.InMarkerPickupInfo -> showInMarketPickupDialog(label.deliveryPhone)
            ViewEffect.CloseDialog -> checkReadyToPay()
            is ViewEffect.RequestPayment -> requestGooglePayment(label.price)
            ViewEffect.HideLoading -> showGooglePayFailed()
            ViewEffect.NavigateHome -> showGooglePayTestDialog()
            is ViewEffect.ShowCleanupDialog -> showConfirmDialog(label.isShopCart)
            ViewEffect.Retry -> showInAppReview()
            is ViewEffect.ShowProductLimitMessage -> showMessage(label.message)
            is ViewEffect.CopyOrderNumber -> showToast(label.orderNumber)
            is ViewEffect.ShowNotificationDialog ->
                showInfoDialog(label.title, label.message)
            is ViewEffect.ShowDeleteAllReplacementsNotificationDialog ->
                showMessageDialog(label.title, label.message)
            is ViewEffect.ShowNotificationDialogWithRefresh ->
                showDismissableMessage(label.title, label.message)
        }

    /**
     * For request 991 the steps run in this order: handle RESULT_OK or the wallet's error result
     * code, ignore any other result code, then emit OnAddToCartClicked. Any other request code
     * returns before that event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result of the payment request started in requestGooglePayment is handled
        when (requestCode) {
            991 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null data intent gives an empty signature without calling parseToken. The
                    // three callbacks map the sign-in outcome to a token event, an error event or
                    // OnCartClicked.
                    paymentUtils.signIn(
                        signature = data?.let(walletClient::parseToken).orEmpty(),
                        onSuccess = { token -> getStore().emitEvent(SpecificOrderEvent.OnGooglePayToken(token)) },
                        onError = { error -> getStore().emitEvent(SpecificOrderEvent.OnGooglePayError(error)) },
                        onCancelled = { getStore().emitEvent(SpecificOrderEvent.OnCartClicked) }
                    )
                }
                // Matched against resultCode, not requestCode. The error event is emitted only
                // when data is present and parseErrorCode returns non-null.
                walletClient.requestCode -> {
                    data?.let(walletClient::parseErrorCode)?.let {
                        getStore().emitEvent(SpecificOrderEvent.OnGooglePayResultError(it))
                    }
                }
            }
            else -> return
        }
        // Reached for request 991 with any result code, including ones no inner branch matched.
        getStore().emitEvent(SpecificOrderEvent.OnAddToCartClicked)
    }

    /**
     * Always returns true, so the back press is never blocked; the store is only notified through
     * OnBackClicked.
     */
    override fun isDismissible(): Boolean {
        getStore().emitEvent(SpecificOrderEvent.OnBackClicked)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity succeeds here because the fragment is already attached when onCreate
        // runs.
        walletClient = paymentUtils.getSdk(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives the choice made in the dialog shown by showBrateVik. Bound to the view
        // lifecycle so a result is never delivered to a destroyed view.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY",
            viewLifecycleOwner
        ) { _, result ->
            when (result["RESULT_KEY"] as BrateVikDialog.Result) {
                // Supermarket asks the store to reload, while Car goes through the location
                // permission request with IN_CAR.
                BrateVikDialog.Result.Supermarket -> getStore().emitEvent(SpecificOrderEvent.OnRetryLoad)
                BrateVikDialog.Result.Car -> requestLocationPermission(OrderPickupStatus.IN_CAR)
            }
        }
        // Effects reach handleUiLabel only after the result listener above is registered. Reading
        // viewModel here runs its factory if the store holds no instance.
        observeInFragment(viewModel.uiEvents, ::handleUiLabel)
    }

    companion object {
        /**
         * The args stored here are the ones the view-model factory reads back with getInitialArgs.
         */
        fun newInstance(args: SpecificOrderArgs) = SpecificOrderFragment()
            .setInitialArgs(args)
    }
}
