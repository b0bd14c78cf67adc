/*
 * Shows the user's coupons and reacts to one-off effects from a view model. The view model's
 * factory gets its component from an entry point on a component built with this fragment's router.
 * Once the view is created, effects are observed and sent to one of three paths: show an error,
 * open a coupon dialog, or copy a promo code and confirm it. A dialog button sends the chosen
 * coupon action back through the view holder. The dismiss check reports a button click and always
 * allows dismissal.
 */
package ru.caldefen.presentation.screen.coupons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.copyToClipboard
import app.coupons.CouponsComponentBuilder as ComponentBuilder
import app.coupons.CouponsAction
import app.coupons.CouponsViewHolder
import app.coupons.CouponsBinder as CouponsViewModel
import app.coupons.CouponsComponentProvider
import app.coupons.CouponButton
import app.coupons.CouponEffect
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CouponsBinding
import app.dialogs.AlertButton
import app.dialogs.ButtonType
import app.dialogs.CustomMessageDialog
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
internal class MyCouponsFragment :
    Hilt_MyCouponsFragment<CouponsViewHolder>(LayoutIds.fragment_my_coupons),
    DismissCheck {

    companion object {

        fun newInstance() = MyCouponsFragment()
    }

    @Inject lateinit var componentBuilder: ComponentBuilder

    /**
     * The view model's dependencies come from a component built per fragment with its container's
     * router, so the factory is created lazily on first access, after injection has set
     * componentBuilder.
     */
    override val viewModel by viewModels<CouponsViewModel> {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.withRouter(router).build(),
                CouponsComponentProvider::class.java
            ).getComponent()
        )
    }

    /**
     * The holder gets a reference to the binding property, not a binding value, so it reads the
     * binding only when it uses it.
     */
    override val viewImpl by viewProperty { CouponsViewHolder(::binding) }

    private val binding: CouponsBinding by fragmentViewBinding(CouponsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribing after super.onViewCreated means effect handlers run only once this fragment
        // has a view.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    /**
     * The message is shown right after the copy, so the confirmation always follows a copy
     * attempt.
     */
    private fun copyPromoCode(promoCode: CharSequence) {
        requireContext().copyToClipboard(text = promoCode)
        showMessage(ResourceIds.coupon_promo_code_copied)
    }

    private fun handleUiLabel(uiLabel: CouponEffect) {
        when (uiLabel) {
            is CouponEffect.ShowError -> showError(uiLabel.error)
            is CouponEffect.ShowCouponDialog -> uiLabel.run {
                showDialog(couponId, title, description, image, button)
            }
            is CouponEffect.ShowMessageAboutCopying -> copyPromoCode(uiLabel.promoCode)
        }
    }

    private fun showDialog(
        couponId: String,
        title: String,
        message: String,
        imageSource: String,
        action: CouponButton?
    ) {
        CustomMessageDialog.MessageDialogBuilder(requireContext())
            .setTitle(title = title)
            .setMessage(message)
            .setImageSource(imageSource)
            .apply {
                // A coupon without a button still gets a dialog, which then has only the close
                // button.
                action?.let { addButton(createDialogAction(couponId, title, it)) }
            }
            .setShowCloseButton()
            .create()
            .show()
    }

    private fun createDialogAction(
        couponId: String,
        title: String,
        action: CouponButton
    ) = AlertButton(
        type = ButtonType.PRIMARY,
        text = action.text,
        listener = {
            viewImpl.sendCouponAction(
                couponId = couponId,
                title = title,
                action = action.action,
                reference = action.reference,
            )
        }
    )

    /**
     * Each call emits the click action before returning true, so every dismiss check also reports
     * a click.
     */
    override fun isDismissible(): Boolean = run {
        viewImpl.emitEvent(CouponsAction.CouponsButtonClicked)
        true
    }
}
