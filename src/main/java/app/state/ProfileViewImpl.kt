/*
 * Draws a profile Model into a ProfileMenuBinding and turns taps into ProfileStore intents. The
 * init block attaches click listeners once, and each one always emits the same fixed intent
 * through emitEvent. renderModel sets visibility for the loader, options icon, balance and
 * feature-gated items, then updates badges and switches between authorized and non-authorized
 * content. Rendering a NO_AUTH model also emits ClickBack, so a render can feed an intent back to
 * the store.
 */
package app.state

import android.view.View
import app.binding.ProfileMenuBinding
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.auth2.AuthStatus
import ru.caldefen.domain.feature.profile.store.ProfileStore
import ru.caldefen.presentation.view.MenuItem
import ui.binding.BaseMviView

class ProfileViewImpl(
    private val stringHelper: StringFormatter,
    binding: () -> ProfileMenuBinding
) : BaseMviView<ProfileMenuBinding, Model, ProfileStore.Intent2>(binding) {

    /**
     * Each item's intent is fixed here, and the label the store answers with decides the
     * destination in ProfileBinder.handleLabel. To change where a tap leads, trace both steps.
     */
    init {
        binding().apply {
            toolbar.optionsIcon.setOnClickListener { emitEvent(ProfileStore.Intent2.OpenSettings) }
            logoutText.setOnClickListener { emitEvent(ProfileStore.Intent2.Reload) }
            actualOrdersItem.setOnClickListener { emitEvent(ProfileStore.Intent2.OpenProfile) }
            favoritesItem.setOnClickListener { emitEvent(ProfileStore.Intent2.OpenCards) }
            purchasesItem.setOnClickListener { emitEvent(ProfileStore.Intent2.ClickDiscount) }
            myListsItem.setOnClickListener { emitEvent(ProfileStore.Intent2.ToggleOptions) }
            personalDataItem.setOnClickListener { emitEvent(ProfileStore.Intent2.OpenPurchases) }
            completedOrdersItem.setOnClickListener { emitEvent(ProfileStore.Intent2.OpenBalance) }
            notificationItem.setOnClickListener { emitEvent(ProfileStore.Intent2.ClickPurchases) }
            savedCardsItem.setOnClickListener { emitEvent(ProfileStore.Intent2.ClickOrders) }
            addressesItem.setOnClickListener { emitEvent(ProfileStore.Intent2.Logout) }
            myCouponsItem.setOnClickListener { emitEvent(ProfileStore.Intent2.ClickNotifications) }
        }
    }

    // Discounts are counted on the coupons item, not on the notification item
    private fun ProfileMenuBinding.updateBadges(notificationsNew: Int, discountsNew: Int) {
        // The notification badge shows notificationsNew minus discountsNew. For example, 5 and 2
        // give 3 here and 2 on coupons. If discounts equal or exceed notifications, the result is
        // zero or less and the badge is hidden.
        setBadge(notificationItem, notificationsNew - discountsNew)
        setBadge(myCouponsItem, discountsNew)
    }

    /**
     * Any count of zero or less hides the badge. A positive count is set first and then shown.
     */
    private fun setBadge(item: MenuItem, count: Int) {
        if (count > 0) {
            item.setBadgeCount(count)
            item.showBadge()
        } else {
            item.hideBadge()
        }
    }

    private fun ProfileMenuBinding.showNonAuthorized() {
        contentScroll.visibility = View.GONE
        nonAuthorizedContainer.visibility = View.VISIBLE
        // Runs on every render whose authState is NO_AUTH, so repeated renders emit ClickBack
        // repeatedly.
        emitEvent(ProfileStore.Intent2.ClickBack)
    }

    private fun ProfileMenuBinding.showAuthorized() {
        contentScroll.visibility = View.VISIBLE
        nonAuthorizedContainer.visibility = View.GONE
    }

    override fun renderModel(binding: ProfileMenuBinding, model: Model) {
        binding.loading.root.visibility = if (model.isLoading) View.VISIBLE else View.GONE
        // INVISIBLE, unlike GONE, keeps the icon's space in the toolbar when it is hidden.
        binding.toolbar.optionsIcon.visibility =
            if (model.optionsIsVisible) View.VISIBLE else View.INVISIBLE
        binding.balanceText.visibility =
            if (model.balance != null) View.VISIBLE else View.GONE

        // The number is formatted from the full balance, but the plural form comes from
        // balance.toInt(), which drops any fraction. A balance of 12.7 picks the plural for 12.
        if (model.balance != null) {
            binding.balanceText.text = context.getString(
                ResourceIds.balance,
                stringHelper.integerFormatter.format(model.balance),
                stringHelper.pluralBonuses(model.balance.toInt())
            )
        }

        // The list item and its divider share one flag, so they always appear and disappear
        // together.
        binding.myListsItem.visibility =
            if (model.isPurchasesListEnabled) View.VISIBLE else View.GONE
        binding.myListsDivider.visibility =
            if (model.isPurchasesListEnabled) View.VISIBLE else View.GONE
        binding.myCouponsItem.visibility =
            if (model.isMyDiscountEnabled) View.VISIBLE else View.GONE
        binding.savedCardsItem.visibility =
            if (model.isSavedCardsEnabled) View.VISIBLE else View.GONE
        binding.updateBadges(
            notificationsNew = model.notificationsNew,
            discountsNew = model.discountsNew,
        )
        // Any other status leaves both containers as the previous render set them.
        when (model.authState) {
            AuthStatus.AUTH -> binding.showAuthorized()
            AuthStatus.NO_AUTH -> binding.showNonAuthorized()
            else -> Unit
        }
    }
}
