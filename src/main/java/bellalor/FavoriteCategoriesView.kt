/*
 * Binds the favorite-categories screen to MainContentBinding. The init block sets fixed texts,
 * click listeners and the list's layout manager once, and renderModel redraws the screen from each
 * Model. User input leaves only as MenuAction events through emitEvent: category taps from the
 * adapter, the throttled confirm button, the back arrow and the success message's close icon.
 * Apart from the lazily created adapter and the last click time, all displayed state comes from
 * the Model.
 */
package bellalor

import app.ui.setEnabledButtonColor
import app.ui.setImageTintRes
import app.binding.MainContentBinding
import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.BaseMviView
import app.di2.ColorIds
import app.di2.ResourceIds
import app.prime.categories.PrimeFavoriteCategoryAdapter
import ru.caldefen.presentation.util.adapter.bindAdapter

class FavoriteCategoriesView(
    binding: () -> MainContentBinding,
) : BaseMviView<MainContentBinding, Model, MenuAction>(binding) {

    /**
     * Created on first use during init; its tap callback turns each clicked category id into an
     * OnCategoryClick event.
     */
    private val adapter by lazy {
        PrimeFavoriteCategoryAdapter { id -> emitEvent(MenuAction.OnCategoryClick(id)) }
    }

    init {
        binding().run {
            actionBar.tvTitle.text = context.getString(ResourceIds.spar_prime_select_categories_title)
            actionBar.ivBack.setOnClickListener(::onBackClick)
            actionBar.ivBack.setImageTintRes(ColorIds.spar_color_prime_dark_color)
            subscriptionExpiration.btnSubscriptionBuy.text =
                context.getString(ResourceIds.spar_prime_select_categories_confirm)
            // Ignores repeated clicks within 400 ms
            var lastClickTime = 0L
            subscriptionExpiration.btnSubscriptionBuy.setOnClickListener {
                // The timestamp lives in the listener's closure, so it survives between clicks; if
                // a click is accepted at 1000 ms, one at 1300 ms is dropped (300 < 400) and one at
                // 1500 ms passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) return@setOnClickListener
                // Only accepted clicks move the timestamp, so rapid tapping still lets one click
                // through once 400 ms have passed since the last accepted one.
                lastClickTime = SystemClock.elapsedRealtime()
                // Confirming the chosen categories: the store's Confirm, which the binder receives
                // as OnScreenOpened.
                emitEvent(MenuAction.OnScreenOpened)
            }
            rvPrimeFavoriteCategories.layoutManager = LinearLayoutManager(context)
            rvPrimeFavoriteCategories.bindAdapter(adapter, this)
        }
    }

    override fun renderModel(binding: MainContentBinding, model: Model) = binding.run {
        // The header has a single text line: it shows the title; the description has no view
        // of its own in this layout.
        header.titleText.text = model.title
        // Both flags must hold, so a finished selection still leaves the button disabled while
        // isCanChange is false.
        val enabled = model.isSelectCompleted && model.isCanChange
        subscriptionExpiration.btnSubscriptionBuy.isEnabled = enabled
        subscriptionExpiration.btnSubscriptionBuy.setEnabledButtonColor(ColorIds.prime_button_selector, isEnabled = enabled)
        successMessage.root.isVisible = model.isShowSuccessMessage
        successMessage.closeIcon.setOnClickListener(::onSuccessMessageClick)
        clLoading.root.isVisible = model.isLoading
        adapter.items = model.categories
        updateBanner(model)
        // Runs after every render so the success overlay is drawn above its sibling views.
        successMessage.root.bringToFront()
    }

    /**
     * An active subscription that cannot be changed hides the confirm button and shows the banner
     * with the remaining title and subtitle, which become null when subscriptionRemaining is null;
     * every other combination shows the button and hides the banner.
     */
    private fun MainContentBinding.updateBanner(model: Model) {
        if (model.isSubscriptionActive && !model.isCanChange) {
            subscriptionExpiration.btnSubscriptionBuy.visibility = View.GONE
            subscriptionExpiration.title.text = model.subscriptionRemaining?.title
            subscriptionExpiration.subtitle.text = model.subscriptionRemaining?.subTitle
            subscriptionExpiration.llBannerInfo.visibility = View.VISIBLE
        } else {
            subscriptionExpiration.btnSubscriptionBuy.visibility = View.VISIBLE
            subscriptionExpiration.llBannerInfo.visibility = View.GONE
        }
    }

    /**
     * Sends false as the new success-message state; the overlay hides only once a model with
     * isShowSuccessMessage false is rendered.
     */
    private fun onSuccessMessageClick(view: View) {
        emitEvent(MenuAction.OnSuccessMessageStateUpdated(false))
    }

    // Leaving is the store's Back, which the binder receives as OnRetryClick.
    private fun onBackClick(view: View) {
        emitEvent(MenuAction.OnRetryClick)
    }
}
