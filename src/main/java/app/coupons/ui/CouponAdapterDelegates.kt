/*
 * Builds the list delegate that shows coupon cards and keeps them up to date. Click listeners are
 * attached once per view holder and read the holder's current item at click time. Binding with an
 * empty payload list fills the whole card. A non-empty payload list only refreshes the viewed
 * indicator. Both listeners drop taps that arrive within their delay of the last accepted tap.
 */
package app.coupons.ui

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import coupon.CouponHintUiModel
import ru.caldefen.presentation.view.TicketView
import androidx.annotation.AttrRes
import app.binding.CouponTicketBinding
import app.model4.getColorFromAttr2
import app.ui.loadImage
import coupon.CouponItem
import coupon.CouponPlaceholder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Возвращает делегат отображения/обновления карточки купона
 * @param onCouponClicked - обработчик нажатия на карточку
 * @param onPromoCodeClicked - обработчик нажатия на промокод
 * @return адаптер делегат купона
 */
internal fun createCouponDelegate(
    onCouponClicked: (String) -> Unit,
    onPromoCodeClicked: (CharSequence) -> Unit
): AdapterDelegate<List<CouponItem>> {
    // Handles only CouponItem.Coupon entries of a CouponItem list, and the ticket layout is
    // inflated without being attached to the parent.
    return adapterDelegateViewBinding<CouponItem.Coupon, CouponItem, CouponTicketBinding>(
            { layoutInflater, parent -> CouponTicketBinding.inflate(layoutInflater, parent, false) }
        ) {
        val binding = binding

        with(binding.root) {
            // Set in the creation block, so recycled holders keep their listeners, and each click
            // reports whichever coupon is bound at that moment.
            setOnClickListener(CouponClickListener(
                onClick = onCouponClicked,
                scope = this@adapterDelegateViewBinding
            ))
        }

        binding.promoCode.setOnClickListener(PromoCodeClickListener(
            onClick = onPromoCodeClicked,
            scope = this@adapterDelegateViewBinding
        ))

        // The handler runs on every bind, receiving the payload list that the bind was requested
        // with.
        bind(CouponPayloadHandler(binding, this@adapterDelegateViewBinding))
    }
}

/**
 * Пустой список payloads - полная привязка, иначе частичное обновление
 */
private class CouponPayloadHandler(
    private val binding: CouponTicketBinding,
    private val scope: AdapterDelegateViewBindingViewHolder<CouponItem.Coupon, CouponTicketBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bindCoupon(binding, scope)
            return
        }

        // Payload entries must themselves be lists. For example, [[Blank]] updates the indicator,
        // while a bare [Blank] or any non-placeholder element is skipped.
        payloads
            .asSequence()
            .filterIsInstance<List<*>>()
            .flatten()
            .filterIsInstance<CouponPlaceholder>()
            .forEach { placeholder -> bindPayload(binding, scope, placeholder) }
    }
}

/**
 * Игнорирует повторные нажатия, пришедшие раньше чем через delay мс
 */
private class CouponClickListener(
    private val delay: Long = 400L,
    private val onClick: (String) -> Unit,
    private val scope: AdapterDelegateViewBindingViewHolder<CouponItem.Coupon, CouponTicketBinding>) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // Timing uses milliseconds since boot. With the last accepted tap at 1000 and the default
        // delay of 400, a tap at 1300 is dropped and one at 1450 is accepted. The first tap passes
        // because lastClickTime starts at 0.
        if (currentClickTime - lastClickTime < delay) return
        lastClickTime = SystemClock.elapsedRealtime()
        // The id comes from the holder's item at tap time, not the item bound when the listener
        // was created.
        onClick.invoke(scope.item.itemId)
    }
}

/**
 * Uses the same debounce as the card listener, but with its own timer, so a card tap does not
 * block a promo-code tap. It passes the coupon's promo code.
 */
private class PromoCodeClickListener(
    private val delay: Long = 400L,
    private val onClick: (CharSequence) -> Unit,
    private val scope: AdapterDelegateViewBindingViewHolder<CouponItem.Coupon, CouponTicketBinding>) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (currentClickTime - lastClickTime < delay) return
        lastClickTime = SystemClock.elapsedRealtime()
        onClick.invoke(scope.item.promoCode)
    }
}

private fun bindPayload(
    binding: CouponTicketBinding,
    scope: AdapterDelegateViewBindingViewHolder<CouponItem.Coupon, CouponTicketBinding>,
    placeholder: CouponPlaceholder
) {
    updateViewedIndicator(binding, scope, placeholder)
}

private fun updateViewedIndicator(
    binding: CouponTicketBinding,
    scope: AdapterDelegateViewBindingViewHolder<CouponItem.Coupon, CouponTicketBinding>,
    placeholder: CouponPlaceholder
) {
    // Only the Blank placeholder triggers a refresh, and other placeholder values change nothing.
    if (placeholder == CouponPlaceholder.Blank) {
        binding.viewedIndicator.visibility = if (scope.item.viewed) View.GONE else View.VISIBLE
    }
}

private fun bindCoupon(
    binding: CouponTicketBinding,
    scope: AdapterDelegateViewBindingViewHolder<CouponItem.Coupon, CouponTicketBinding>
) {
    with(binding) {
        // A non-empty promo code shows the promo group and hides the image. An empty code does the
        // reverse.
        bindPromoGroup(binding, scope.item)
        promoCode.text = scope.item.promoCode
        title.text = scope.item.title
        root.setTicketBackgroundColor(scope.item.backgroundColor)
        description.text = scope.item.description
        root.setHints(scope.item.hints)
        bindExpireDate(
            binding = binding,
            text = scope.item.expiredDate,
            colorAttr = scope.item.expiredDateColorAttr
        )
        couponImage.loadImage(scope.item.imageUrl)
        // The indicator stays visible until the coupon is marked viewed.
        viewedIndicator.visibility = if (scope.item.viewed) View.GONE else View.VISIBLE
    }
}

private fun bindPromoGroup(
    binding: CouponTicketBinding,
    coupon: CouponItem.Coupon
) = with(binding) {
    promoGroup.visibility = if (coupon.promoCode.isNotEmpty()) View.VISIBLE else View.GONE
    // INVISIBLE rather than GONE keeps the image's space in the layout while the promo group is
    // shown.
    couponImage.visibility = if (coupon.promoCode.isNotEmpty()) View.INVISIBLE else View.VISIBLE
}

private fun bindExpireDate(
    binding: CouponTicketBinding,
    text: String,
    @AttrRes colorAttr: Int
) = with(binding.expireDate) {
    // The attribute is resolved against the theme of the view's own context.
    val color = getColorFromAttr2(context, colorAttr)
    setText(text)
    setTextColor(color)
    // Every non-null relative compound drawable (start, top, end, bottom) gets the same tint as
    // the text.
    compoundDrawablesRelative
        .filterNotNull()
        .forEach { drawable -> drawable.setTint(color) }
}

/**
 * Paints the coupon card in the coupon's colour.
 */
private fun TicketView.setTicketBackgroundColor(color: Int) {
    setBackgroundColor(color)
}

/**
 * Lists the coupon's hints as status labels in the card's row; the card keeps one adapter.
 */
private fun TicketView.setHints(hints: List<CouponHintUiModel>) {
    // If the card has no status list view, the hints are silently not shown.
    val list = findViewById<RecyclerView>(ViewIds.rvStatuses) ?: return
    // The layout manager and adapter are installed only on the first bind. Later binds reuse that
    // adapter and just replace its items.
    val adapter = list.adapter as? PromoListAdapter ?: PromoListAdapter().also {
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = it
    }
    adapter.items = hints
}
