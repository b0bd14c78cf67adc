/*
 * Drives the coupons screen view: it sets up the toolbar and a vertical coupon list, turns taps
 * into CouponsAction events via emitEvent, and redraws from CouponsModel in renderModel. Coupon
 * and promo code taps arrive through the list adapter's callbacks, the back tap through the
 * toolbar icon, and coupon action taps only through callers of sendCouponAction.
 */
package app.coupons

import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CouponsBinding
import app.coupons.ui.CouponListAdapter
import app.coupons.ui.SpacingItemDecoration
import app.di2.ResourceIds
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

internal class CouponsViewHolder(bindBinding: () -> CouponsBinding) :
    BaseMviView<CouponsBinding, CouponsModel, CouponsAction>(bindBinding) {

    /**
     * Initialized before the init block below runs, because init binds this adapter to the list.
     */
    private val couponsAdapter: CouponListAdapter =
        CouponListAdapter(
            onCouponClicked = {
                emitEvent(
                    CouponsAction.OnCouponClicked(
                        id = it
                    )
                )
            },
            onPromoCodeClicked = {
                emitEvent(
                    CouponsAction.OnPromoCodeClicked(
                        promoCode = it
                    )
                )
            })


    init {
        val binding = bindBinding()
        binding.includedToolbar.title.text = context.getString(ResourceIds.my_coupons)
        binding.includedToolbar.backIcon.setOnClickListener { onButtonClicked() }
        binding.rvCoupons.addItemDecoration(
            SpacingItemDecoration()
        )
        binding.rvCoupons.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvCoupons.bindAdapter(
            couponsAdapter,
            binding
        )
    }

    private fun onButtonClicked() {
        emitEvent(CouponsAction.CouponsButtonClicked)
    }

    override fun renderModel(
        binding: CouponsBinding,
        model: CouponsModel
    ) {
        // While loading, the adapter keeps its previous items rather than being cleared.
        if (!model.isLoading) {
            couponsAdapter.items = model.items
        }
        // The loading layout is visible exactly when isLoading is true.
        binding.loadingLayout.root.isGone = !model.isLoading
    }

    /**
     * Public entry for coupon actions, since the adapter here only reports coupon and promo code
     * taps.
     */
    fun sendCouponAction(
        couponId: String, title: String, action: String, reference: String
    ) {
        this.emitEvent(
            CouponsAction.OnCouponActionClicked(
                couponId = couponId, couponTitle = title, action = action, reference = reference
            )
        )
    }
}
