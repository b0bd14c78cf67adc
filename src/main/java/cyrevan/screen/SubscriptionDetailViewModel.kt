package cyrevan.screen

import android.text.SpannableString
import app.list.diff.Identifiable
import app.navigation2.RootRouter
import app.payment3.paymentScreen
import app.result.Result
import app.screen.HomeSection
import app.subscription.SubscriptionDetailTitle
import app.subscription.SubscriptionProductListTitle
import app.subscription3.PaySubscriptionUseCase
import app.subscription3.TakeSubscriptionByTypeOrIdUseCase
import app.ui.base.BaseViewModel
import feature.subscription.mapper.SubscriptionProductMapper
import feature.subscription.mapper.SubscriptionTicketBannerMapper
import feature.subscription.mapper.SubscriptionTicketBlockMapper
import feature.subscription.mapper.SubscriptionTicketBlockWithColorMapper
import feature.subscription.mapper.SubscriptionTicketDetailMapper
import feature.subscription.mapper.SubscriptionTicketInfoMapper
import feature.subscription.mapper.SubscriptionTicketShortMapper
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.subscriptionpayment.AvailablePaymentMethods
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import subscription2.PaymentMethod
import subscription2.PrimeBannerType
import subscription2.SubscriptionKind

/**
 * The subscription detail screen's view model: it takes the screen's events ([SubscriptionDetailEvent]) and
 * gives its model ([Model]) and effects ([SubscriptionPaymentEffect]).
 *
 * It loads the subscription named by the payload (an id or a type's server value), builds the
 * detail list and the buy block from it, and runs the purchase: the buy tap checks the wallet
 * first, the payment sheet then offers the methods, and the chosen method pays the ticket.
 * The screen state is [screen] (BaseViewModel's own `state` carries its errors); one-off effects
 * come through [effects].
 *
 * The effects with no data stand for the fragment's dialogs as the fragment joins them:
 * [SubscriptionPaymentEffect.Success] the Google Pay error, [SubscriptionPaymentEffect.Retry] the
 * SBP error, [SubscriptionPaymentEffect.Cancel] the SberPay error and
 * [SubscriptionPaymentEffect.Complete] the Google Pay test environment notice;
 * [SubscriptionPaymentEffect.Dismiss] says the subscription was not found.
 */
class SubscriptionDetailViewModel internal constructor(
    private val payload: SubscriptionDetailPayload,
    private val takeSubscriptionUseCase: TakeSubscriptionByTypeOrIdUseCase,
    private val paySubscriptionUseCase: PaySubscriptionUseCase,
    private val bannerMapper: SubscriptionTicketBannerMapper,
    private val detailMapper: SubscriptionTicketDetailMapper,
    private val shortMapper: SubscriptionTicketShortMapper,
    private val infoMapper: SubscriptionTicketInfoMapper,
    private val blockMapper: SubscriptionTicketBlockMapper,
    private val blockWithColorMapper: SubscriptionTicketBlockWithColorMapper,
    private val productMapper: SubscriptionProductMapper,
    private val detailTitle: SubscriptionDetailTitle,
    private val productListTitle: SubscriptionProductListTitle,
    private val globalRouter: RootRouter,
) : BaseViewModel() {

    private val screenState = MutableStateFlow(Model())

    /**
     * The screen's model; it starts empty and is replaced on every load.
     */
    val screen: StateFlow<Model> = screenState.asStateFlow()

    private val effectChannel = Channel<SubscriptionPaymentEffect>(Channel.BUFFERED)

    /**
     * One-off effects; each is delivered to one collector once.
     */
    val effects: Flow<SubscriptionPaymentEffect> = effectChannel.receiveAsFlow()

    /**
     * The last loaded subscription; payments need its id and price.
     */
    private var ticket: SubscriptionTicket? = null

    /**
     * The method chosen on the payment sheet; the error dialog's pay button repeats the payment
     * by card.
     */
    private var chosenMethod: PaymentMethod? = null

    private var loadJob: Job? = null

    init {
        load(scrollToTop = false)
    }

    fun onEvent(event: SubscriptionDetailEvent) {
        when (event) {
            // The buy tap first asks the fragment to check the wallet; the answer comes back as
            // OnGooglePayAvailable.
            SubscriptionDetailEvent.Start -> ticket?.let { publish(SubscriptionPaymentEffect.Loading) }
            is SubscriptionDetailEvent.OnGooglePayAvailable -> showPaymentSheet(event.isAvailable)
            is SubscriptionDetailEvent.OnBuyClick -> pay(event.subscriptionPaymentMethod)
            is SubscriptionDetailEvent.OnGooglePayToken -> payWithGooglePay()
            is SubscriptionDetailEvent.OnGooglePayError -> onGooglePayFailed(event.error)
            is SubscriptionDetailEvent.OnGooglePayResultError -> onGooglePayResultError(event.statusCode)
            // The error dialogs' pay button pays by card instead; their exit button only closes
            // the dialog.
            SubscriptionDetailEvent.Back -> pay(PaymentMethod.CARD)
            SubscriptionDetailEvent.Close -> chosenMethod = null
            SubscriptionDetailEvent.Refresh,
            SubscriptionDetailEvent.Reload -> load(scrollToTop = false)
            // Nothing more to show: a pending load is dropped.
            SubscriptionDetailEvent.Stop -> loadJob?.cancel()
            // Links and promo actions are opened by the screen itself.
            is SubscriptionDetailEvent.OnDetailClick,
            is SubscriptionDetailEvent.OnActionClick -> Unit
        }
    }

    private fun publish(effect: SubscriptionPaymentEffect) {
        effectChannel.trySend(effect)
    }

    /**
     * A missing subscription shows the not-found dialog; other failures go to BaseViewModel's
     * error handling.
     */
    private fun load(scrollToTop: Boolean) {
        loadJob?.cancel()
        loadJob = scope.launch {
            showLoading()
            when (val result = takeSubscriptionUseCase(TakeSubscriptionByTypeOrIdUseCase.Params(payload.subscriptionDetailId))) {
                is Result.Success -> {
                    ticket = result.result
                    screenState.value = toModel(result.result, scrollToTop)
                    hideLoading()
                }
                is Result.Failure -> {
                    hideLoading()
                    if (ticket == null) {
                        logError(result.error)
                        publish(SubscriptionPaymentEffect.Dismiss)
                    } else {
                        handleError(result.error)
                    }
                }
            }
        }
    }

    private fun toModel(ticket: SubscriptionTicket, scrollToTop: Boolean): Model {
        val header: Identifiable = when (ticket.ticketType) {
            SubscriptionKind.SPAR_PRIME -> shortMapper(ticket)
            SubscriptionKind.COFFEE -> detailMapper(ticket)
        }
        val blocks = ticket.blocks.mapNotNull { block ->
            when (block.type) {
                PrimeBannerType.PRIME_BANNERS -> blockWithColorMapper(block, ticket.buyButtonColor)
                PrimeBannerType.PRIME_PRIVILEGES_FIRST,
                PrimeBannerType.PRIME_PRIVILEGES_SECOND -> blockMapper(block)
                PrimeBannerType.UNDEFINED -> null
            }
        }
        val description = if (ticket.description.isNotBlank()) {
            listOf(detailTitle(), infoMapper(ticket))
        } else {
            emptyList()
        }
        val products = if (ticket.products.isNotEmpty()) {
            listOf(productListTitle()) + ticket.products.map(productMapper)
        } else {
            emptyList()
        }
        return Model(
            adapterList = listOf(header) + blocks + description + products,
            header = SpannableString(ticket.title),
            subscriptionStatus = bannerMapper(ticket),
            scrollToTop = scrollToTop,
        )
    }

    /**
     * Card and SberPay are offered as the sheet's defaults say; SBP is not offered here and
     * Google Pay only when the wallet answered yes.
     */
    private fun showPaymentSheet(isGooglePayAvailable: Boolean) {
        val ticket = ticket ?: return
        val defaults = AvailablePaymentMethods()
        publish(
            SubscriptionPaymentEffect.ShowSubscriptionPaymentDialog(
                SubscriptionPaymentArgs(
                    startDate = ticket.startDate,
                    endDate = ticket.endDate,
                    isCardAvailable = defaults.cardAvailable,
                    isSpbAvailable = false,
                    isGooglePayAvailable = isGooglePayAvailable,
                    isSberPayAvailable = defaults.sberPayAvailable,
                    subscriptionId = ticket.id,
                    totalPrice = ticket.ticketPrice,
                )
            )
        )
    }

    /**
     * Google Pay first asks the wallet for a token; the other methods pay the ticket at once.
     */
    private fun pay(method: PaymentMethod) {
        val ticket = ticket ?: return
        chosenMethod = method
        when (method) {
            PaymentMethod.GOOGLE_PAY ->
                publish(SubscriptionPaymentEffect.RequestPayment(formatPrice(ticket.ticketPrice)))
            PaymentMethod.CARD,
            PaymentMethod.SPB,
            PaymentMethod.SBER_PAY -> paySubscription(ticket, method)
        }
    }

    /**
     * The wallet's token confirms the Google Pay step; the ticket is then paid online like the
     * card.
     */
    private fun payWithGooglePay() {
        val ticket = ticket ?: return
        paySubscription(ticket, PaymentMethod.GOOGLE_PAY)
    }

    /**
     * A paid ticket reloads the screen from the top; a failed one shows the dialog of its method.
     */
    private fun paySubscription(ticket: SubscriptionTicket, method: PaymentMethod) {
        scope.launch {
            showLoading()
            val result = paySubscriptionUseCase(
                PaySubscriptionUseCase.Params(ticket.id, method.paymentCode)
            )
            hideLoading()
            when (result) {
                is Result.Success -> {
                    chosenMethod = null
                    // A card pays the ordered ticket on the order's card payment page; the others
                    // have paid it by now.
                    if (method == PaymentMethod.CARD) openCardPayment(result.result.id, ticket) else load(scrollToTop = true)
                }
                is Result.Failure -> onPaymentFailed(method, result.error)
            }
        }
    }

    private fun openCardPayment(orderId: String, ticket: SubscriptionTicket) {
        globalRouter.navigateTo(
            paymentScreen(PaymentArgs(flow = HomeSection.SUBSCRIPTION, orderId = orderId, totalCost = ticket.ticketPrice))
        )
    }

    private fun onPaymentFailed(method: PaymentMethod, error: Throwable) {
        logError(error)
        when (method) {
            PaymentMethod.GOOGLE_PAY -> publish(SubscriptionPaymentEffect.Success)
            PaymentMethod.SPB -> publish(SubscriptionPaymentEffect.Retry)
            PaymentMethod.SBER_PAY -> publish(SubscriptionPaymentEffect.Cancel)
            PaymentMethod.CARD -> handleError(error)
        }
    }

    private fun onGooglePayFailed(error: Throwable?) {
        error?.let(::logError)
        publish(SubscriptionPaymentEffect.Success)
    }

    /**
     * The wallet's developer error (status 10) means a test environment; it gets its own notice
     * instead of the payment error.
     */
    private fun onGooglePayResultError(statusCode: Int) {
        if (statusCode == DEVELOPER_ERROR) {
            publish(SubscriptionPaymentEffect.Complete)
        } else {
            publish(SubscriptionPaymentEffect.Success)
        }
    }

    private fun formatPrice(price: Double): String = String.format(Locale.US, "%.2f", price)

    private companion object {
        const val DEVELOPER_ERROR = 10
    }
}
