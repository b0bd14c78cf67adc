/*
 * Shows an order being edited and turns every user action into a CartAction event sent to
 * EditOrderViewModel. The view model answers in two ways. Its editOrderState stream is collected
 * while the view is at least STARTED, and handleState redraws the screen in full from each value.
 * One-off OrderEditEffect values from eventsLiveData go through handleUiLabel to dialogs, focus
 * clearing or WorkManager calls. A StartNotification effect creates a notification channel and
 * enqueues two delayed OrderEditNotificationWorker jobs, one a minute before the end time and one
 * at it; a Submit effect cancels both jobs and two notifications.
 */
package ru.caldefen.presentation.screen.editorder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.binding.OrderDetailsBinding
import app.dialogs.OrderEditConfirmDialog
import app.dialogs.MessageDialog
import app.dialogs.CustomMessageDialog
import kotlinx.coroutines.launch
import app.listing.ProductListAdapter
import app.orderedit.CartAction
import app.orderedit.EditOrderViewModel
import app.orderedit.OrderEditEffect
import app.orderedit.OrderEditor as OrderEditorFactory
import app.orderedit.OrderModel
import app.orderedit.OrderModel.PromoUiState
import resources.R
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.presentation.ext.setKeyboardVisibilityListener
import ru.caldefen.presentation.view.addOnTextChanged
import app.ui.addEditOrderDivider
import app.ui.getColorFromAttr
import app.binding2.viewBinding
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Gets its order from the "payload" argument and builds its view model through the injected
 * factory instead of a no-argument constructor.
 */
class EditOrderFragment : Hilt_EditOrderFragment<EditOrderViewModel>(R.layout.fragment_edit_order) {

    /**
     * Filled in by injection. The view model factory below reads it only when viewModel is first
     * accessed, so that access must come after injection.
     */
    @Inject
    lateinit var assistedFactory: OrderEditorFactory

    private val binding by viewBinding(OrderDetailsBinding::bind)

    /**
     * The factory ignores modelClass and returns what assistedFactory.edit builds from this
     * order's payload and the router inherited from the base class, with an unchecked cast to T.
     * The viewModels owner keeps that instance across configuration changes, so the factory runs
     * once per owner.
     */
    override val viewModel: EditOrderViewModel by viewModels {
        object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.edit(payload, router) as T
            }
        }
    }

    /**
     * Read on first use. requireArguments throws if no arguments were set, and the !! throws if
     * the bundle has no "payload" entry, so the fragment has to be created through newInstance or
     * with an equivalent bundle.
     */
    private val payload: EditOrderPayload by lazy {
        requireArguments().getParcelable("payload")!!
    }

    /**
     * Each quantity change in a product row is forwarded unchanged as AttemptProductChange; the
     * rows shown are replaced from handleState on every new state.
     */
    private val productsAdapter: ProductListAdapter by lazy {
        ProductListAdapter(
            changeListener = { product, productAmount, measure, changeState, afterManualInput ->
                viewModel.onEvent(
                    CartAction.AttemptProductChange(
                        product, productAmount, measure, changeState, afterManualInput
                    )
                )
            }
        )
    }

    /**
     * Wires each clickable view to one CartAction, sets up the product list, then starts state
     * collection and effect observation; both are bound to the view lifecycle, so they end when
     * the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.title.text = getString(R.string.title_edit_order)
        // The back icon sends Refresh, tvReceiverEdit sends Cancel, tvIntervalEdit sends Undo,
        // tvPaymentEdit sends Retry and tvApplyPromocode sends Select.
        binding.actionBar.backIcon.setOnClickListener(::onBackClick)
        binding.tvReceiverEdit.setOnClickListener(::onSaveClick)
        binding.tvIntervalEdit.setOnClickListener(::onDeliveryClick)
        binding.tvPaymentEdit.setOnClickListener(::onPaymentClick)
        // Sends the whole current text on each change, so the view model holds the promo code, and
        // updatePromocode writes it back only when it differs.
        binding.etPromocode.addOnTextChanged { text ->
            viewModel.onEvent(CartAction.OnPromoChanged(text.toString()))
        }
        binding.tvApplyPromocode.setOnClickListener(::onPromocodeClick)
        // btnCancel sends Delete, btnSave sends Confirm, tvAddFromCatalog sends Collapse and
        // tvCommentEdit sends Reset.
        binding.btnCancel.setOnClickListener(::onTimeClick)
        binding.btnSave.setOnClickListener(::onAddProductClick)
        binding.tvAddFromCatalog.setOnClickListener(::onCommentClick)
        binding.tvCommentEdit.setOnClickListener(::onContactsClick)
        // Change animations are turned off, so items updated through the adapter redraw in place.
        binding.rvProducts.itemAnimator = null
        binding.rvProducts.addEditOrderDivider()
        binding.rvProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProducts.adapter = productsAdapter
        // Only the keyboard hiding matters here: it sends Close, while the keyboard appearing
        // sends nothing.
        view.setKeyboardVisibilityListener { isVisible ->
            if (!isVisible) {
                viewModel.onEvent(CartAction.Close)
            }
        }

        with(viewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // starts it again on return, so a stopped screen is not redrawn.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    editOrderState.collect(::handleState)
                }
            }
        }
        // LiveData delivers effects only while the view lifecycle is at least STARTED, and the
        // observer is removed when the view is destroyed.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { handleUiLabel(it) }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment through the lazy property while the view does
        // not, so it is detached here before the view goes.
        binding.rvProducts.adapter = null
        super.onDestroyView()
    }

    /**
     * Sets every field on each call, so it expects a complete OrderModel. Blank recipient name,
     * phone, email or comment hide their views, and the discount, delivery and overweight groups
     * follow their flags.
     */
    private fun handleState(orderModel: OrderModel) = with(binding) {
        tvOrderId.text = orderModel.orderId

        tvReceiver.text = orderModel.fullNameRecipient
        tvReceiver.isVisible = orderModel.fullNameRecipient.isNotBlank()
        tvPhone.text = orderModel.phoneRecipient
        tvPhone.isVisible = orderModel.phoneRecipient.isNotBlank()
        tvEmail.text = orderModel.emailRecipient
        tvEmail.isVisible = orderModel.emailRecipient.isNotBlank()

        tvHeaderDeliveryMethod.text = orderModel.headerDelivery
        tvAddress.text = orderModel.addressDelivery
        tvInterval.text = orderModel.interval

        tvStatus.text = orderModel.orderStatus
        tvPayment.text = orderModel.paymentMethod

        productsAdapter.items = orderModel.products
        tvValueProductPrice.text = orderModel.productsPrice
        tvValueDiscount.text = orderModel.discount
        groupDiscountPrice.isVisible = orderModel.isDiscountVisible

        tvValueProductCount.text = orderModel.productsCount
        tvValueTotalPrice.text = orderModel.totalPrice
        tvValueWeight.text = orderModel.weight

        tvValueDeliveryPrice.text = orderModel.deliveryPrice
        groupDeliveryPrice.isVisible = orderModel.isDeliveryPriceVisible
        tvValueOverweightPrice.text = orderModel.overweightPrice
        groupOverweightPrice.isVisible = orderModel.isOverweightPriceVisible

        tvComment.text = orderModel.additionalText
        tvComment.isGone = orderModel.additionalText.isBlank()

        updatePromocode(orderModel.promo, orderModel.promoUiState)
    }

    /**
     * Used as an expression with no else branch, so it must cover every OrderEditEffect case; each
     * effect leads to exactly one reaction.
     */
    private fun handleUiLabel(uiLabel: OrderEditEffect) = when (uiLabel) {
        is OrderEditEffect.Dismiss -> showSaveChangesDialog()
        OrderEditEffect.Success -> showLimitTimeDialog()
        is OrderEditEffect.Cancel -> showLastProductWarning()
        is OrderEditEffect.ShowProductLimitMessage -> showErrorMessage(uiLabel.message)
        is OrderEditEffect.StartNotification -> scheduleEndEditNotifications(uiLabel.localTime)
        is OrderEditEffect.Retry -> showErrorMessage(getString(R.string.order_edit_temp_saved_message))
        is OrderEditEffect.Submit -> cancelEditWorkers()
        OrderEditEffect.Loading -> clearFocus()
    }

    private fun onBackClick(view: View) {
        viewModel.onEvent(CartAction.Refresh)
    }

    private fun onSaveClick(view: View) {
        viewModel.onEvent(CartAction.Cancel)
    }

    private fun onDeliveryClick(view: View) {
        viewModel.onEvent(CartAction.Undo)
    }

    private fun onPaymentClick(view: View) {
        viewModel.onEvent(CartAction.Retry)
    }

    private fun onPromocodeClick(view: View) {
        viewModel.onEvent(CartAction.Select)
    }

    private fun onTimeClick(view: View) {
        viewModel.onEvent(CartAction.Delete)
    }

    private fun onAddProductClick(view: View) {
        viewModel.onEvent(CartAction.Confirm)
    }

    private fun onCommentClick(view: View) {
        viewModel.onEvent(CartAction.Collapse)
    }

    private fun onContactsClick(view: View) {
        viewModel.onEvent(CartAction.Reset)
    }

    /**
     * Clears focus from whichever view holds it in the activity window, then asks the root for
     * focus, which it gets only if the root is focusable.
     */
    private fun clearFocus() {
        requireActivity().window.currentFocus?.clearFocus()
        binding.root.requestFocus()
    }

    /**
     * The status text stays laid out but invisible while no code is entered, so toggling it does
     * not shift the layout. APPLIED shows a text in the primary colour and NOT_APPLIED one in the
     * secondary colour. Any other state keeps the last text, which is then hidden only if the
     * state is NOT_ENTERED.
     */
    private fun updatePromocode(promo: String, promoUiState: PromoUiState) {
        binding.etPromocode.setTextIfChanged(promo)
        binding.tvPromocodeStatus.isInvisible = promoUiState == PromoUiState.NOT_ENTERED
        // Reserve room on the right so the text does not run under the apply button
        binding.etPromocode.setPadding(
            binding.etPromocode.paddingLeft,
            binding.etPromocode.paddingTop,
            binding.tvApplyPromocode.width + 12,
            binding.etPromocode.paddingBottom
        )
        when (promoUiState) {
            PromoUiState.APPLIED -> showPromocodeStatus(
                R.string.order_edit_promocode_applied,
                R.attr.colorPrimary
            )

            PromoUiState.NOT_APPLIED -> showPromocodeStatus(
                R.string.not_applied,
                R.attr.colorSecondary
            )

            else -> Unit
        }
    }

    private fun showPromocodeStatus(resId: Int, attrColor: Int) {
        binding.tvPromocodeStatus.setText(resId)
        binding.tvPromocodeStatus.setTextColor(requireContext().getColorFromAttr(attrColor))
    }

    /**
     * Обновляет текст только если он действительно изменился.
     */
    private fun EditText.setTextIfChanged(newText: String) {
        // Skipping an equal value keeps the cursor where the user left it and avoids firing text
        // watchers for a value the view model already has.
        if (text?.toString() != newText) {
            setText(newText)
        }
    }

    /**
     * The continue button has no handler here; the cancel button sends Expand.
     */
    private fun showLastProductWarning() {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.order_edit_products_waring_title)
            .setMessage(R.string.order_edit_products_last_product_waring_message)
            .setPositiveButton(R.string.order_edit_products_action_continue)
            .setNegativeButton(R.string.order_edit_products_action_cancel) {
                viewModel.onEvent(CartAction.Expand)
            }
            .create()
            .show()
    }

    /**
     * Opened only when the end-of-edit job reports SUCCEEDED; its single button sends Clear.
     */
    private fun showEndTimeDialog() {
        CustomMessageDialog.MessageDialogBuilder(requireContext(), false)
            .setMessageId(R.string.order_edit_end_time_message)
            .addPrimaryButton(R.string.order_edit_end_time_positive) { viewModel.onEvent(CartAction.Clear) }
            .create()
            .show()
    }

    /**
     * Save-and-exit sends Dismiss, cancel-and-exit sends Save, and the continue button has no
     * handler.
     */
    private fun showSaveChangesDialog() {
        OrderEditConfirmDialog.InternalBuilder(requireContext())
            .setTitleResId(R.string.title_edit_order)
            .setMessageResId(R.string.msg_save_changed_warning)
            .setPositiveButton(R.string.action_save_edit_and_exit) { viewModel.onEvent(CartAction.Dismiss) }
            .setNeutralButton(R.string.action_continue_edit_order)
            .setNegativeButton(R.string.action_cancel_edit_and_exit) { viewModel.onEvent(CartAction.Save) }
            .create()
            .show()
    }

    /**
     * Only informs: its single button has no handler.
     */
    private fun showLimitTimeDialog() {
        CustomMessageDialog.MessageDialogBuilder(requireContext(), false)
            .setTitleId(R.string.order_edit_limit_time_title)
            .setMessageId(R.string.order_edit_limit_time_message)
            .addPrimaryButton(R.string.order_edit_limit_time_positive)
            .create()
            .show()
    }

    /**
     * Creating a channel that already exists with the same id has no effect, so this can run on
     * every StartNotification.
     */
    private fun scheduleEndEditNotifications(time: LocalDateTime) {
        createNotificationChannel()
        scheduleNotifications(time)
    }

    private fun createNotificationChannel() {
        val context = context ?: return
        // Notification channels exist only from API 26, and earlier releases need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_name)
            val descriptionText = context.getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("EditOrderNotificationChannel", name, importance).apply {
                description = descriptionText
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Cancels both pending jobs by tag and removes the two notifications by id; it returns without
     * doing anything if the fragment is detached.
     */
    private fun cancelEditWorkers() {
        val context = context ?: return
        WorkManager.getInstance(context).cancelAllWorkByTag("BEFORE_END_EDIT_WORK_TAG")
        WorkManager.getInstance(context).cancelAllWorkByTag("END_EDIT_WORK_TAG")
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(12415812)
        notificationManager.cancel(12415813)
    }

    /**
     * Example: an end time of 15:00 in Moscow (UTC+3) on a device set to UTC+5 becomes 17:00
     * local. At 16:50 local the end job gets 600 seconds and the warning job 540. Returns the
     * warning job's Operation, or null when detached.
     */
    private fun scheduleNotifications(time: LocalDateTime): Operation? {
        val context = context ?: return null
        val currentTimeZone = ZoneId.systemDefault()
        // now() is read only once, so both delays are measured from the same instant and differ by
        // exactly 60 seconds.
        val currentTime = LocalDateTime.now()
        // The end time comes in Moscow time
        val localTime = time
            .atZone(ZoneId.of("Europe/Moscow"))
            .withZoneSameInstant(currentTimeZone)
            .toLocalDateTime()
        val oneMinuteNotificationTime = ChronoUnit.SECONDS.between(
            currentTime,
            localTime.minusMinutes(1L)
        )

        // The end job is enqueued before the warning job.
        scheduleSaveNotification(ChronoUnit.SECONDS.between(currentTime, localTime), context)
        return scheduleBeforeEndNotification(oneMinuteNotificationTime)
    }

    /**
     * KEEP leaves a warning job that is still pending in place, so a repeated StartNotification
     * does not move it, while the end job uses REPLACE and is rescheduled each time.
     */
    private fun scheduleBeforeEndNotification(delaySeconds: Long): Operation? {
        val context = context ?: return null
        val notificationBuilder = OneTimeWorkRequestBuilder<OrderEditNotificationWorker>()
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .setInputData(
                Data.Builder()
                    .putBoolean("PARAM_IS_END", false)
                    .build()
            )
            .addTag("BEFORE_END_EDIT_WORK_TAG")
            .build()

        return WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "BEFORE_END_EDIT_WORK_TAG",
                ExistingWorkPolicy.KEEP,
                notificationBuilder
            )
    }

    /**
     * The input data marks this as the end job and carries the order id from the payload.
     */
    private fun scheduleSaveNotification(delaySeconds: Long, context: Context) {
        val builder = OneTimeWorkRequestBuilder<OrderEditNotificationWorker>()
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .setInputData(
                Data.Builder()
                    .putBoolean("PARAM_IS_END", true)
                    .putString("PARAM_ORDER_ID", payload.orderId)
                    .build()
            )
            .addTag("END_EDIT_WORK_TAG")
            .build()
        // The unique-work name equals the tag, so both the REPLACE here and cancelAllWorkByTag
        // address this same worker.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "END_EDIT_WORK_TAG",
                ExistingWorkPolicy.REPLACE,
                builder
            )
        // Watches this exact request by id, with the fragment as lifecycle owner, and passes each
        // status to onEndWorkStatusChanged.
        WorkManager
            .getInstance(context)
            .getWorkInfoByIdLiveData(builder.id)
            .observe(this) { info -> onEndWorkStatusChanged(info) }
    }

    private fun onEndWorkStatusChanged(info: WorkInfo?) {
        // A null info or any state other than SUCCEEDED, including cancelled or failed, does
        // nothing.
        if (info?.state == WorkInfo.State.SUCCEEDED) showEndTimeDialog()
    }

    companion object {

        /**
         * Stores the payload under the same "payload" key that the payload property reads back.
         */
        fun newInstance(payload: EditOrderPayload): EditOrderFragment {
            val fragment = EditOrderFragment()
            fragment.arguments = bundleOf("payload" to payload)
            return fragment
        }
    }
}
