package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoSeasonTicketsBinding
import resources.R
import seasonlist.SeasonAdapter
import snap.SnapHelperAttacher
import app.subscription.ui.SubscriptionBannerUiModel

/**
 * Лист абонементов
 */
class PromoSubscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object

    /** Слушатель нажатия на абонемент/тикет */
    var onShowSubscriptionDetail: (subscriptionId: String) -> Unit = {}

    /** Байнинг */
    private var binding = PromoSeasonTicketsBinding.inflate(layoutInflater(), this)

    /** Адаптер абонементов */
    private val adapter = SeasonAdapter {
        onShowSubscriptionDetail(it)
    }

    /**
     * Лейаут менеджер для ленты из одного абонемента
     */
    private val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * Лейаут менеджер для ленты с несколькими абонементами
     */
    private val multiLayoutManager = object : LinearLayoutManager(
        context, HORIZONTAL, false
    ) {
        // Each item's width is forced to 310/375 of the value from width whenever its
        // params are checked. For example, 375 gives 310, leaving part of the next item in view.
        override fun checkLayoutParams(
            lp: RecyclerView.LayoutParams?
        ): Boolean {
            lp?.width = width * (310) / 375
            return super.checkLayoutParams(lp)
        }
    }

    init {
        orientation = VERTICAL

        // The fling listener is cleared before the snap helper is attached, because a helper
        // attach fails if a fling listener is already set.
        binding.seasonTicketsList.onFlingListener = null
        binding.seasonTicketsList.layoutManager = horizontalLayoutManager
        binding.seasonTicketsList.adapter = adapter
        SnapHelperAttacher().attachToRecyclerView(binding.seasonTicketsList)

        binding.groupName.text = context.getString(R.string.subscription_tickets_group_name)
    }

    fun setData(list: List<SubscriptionBannerUiModel>) {
        // One item or none uses the plain manager, and the fixed-width items are used only for two
        // or more.
        binding.seasonTicketsList.layoutManager = when(list.size) {
            0, 1 -> horizontalLayoutManager
            else -> multiLayoutManager
        }
        adapter.items = list
        if (list.isNotEmpty()) {
            // The position is a whole multiple of the list size, roughly Int.MAX_VALUE / 2, so it
            // lines up with item 0. For example, size 3 gives 357913941 * 3 = 1073741823. Dividing
            // first keeps the product from overflowing.
            binding.seasonTicketsList.layoutManager?.scrollToPosition((Int.MAX_VALUE / list.size / 2 ) * list.size)
        }
    }
}
