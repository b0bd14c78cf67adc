/*
 * Shows a titled horizontal list of subscription privileges. The init block sets up the list with
 * its adapter. setData replaces the items, sets the title, and brings the first item to the centre
 * when there is one.
 */
package ru.caldefen.presentation.view.subscription

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewSubscriptionPrivilegeBinding as SubscriptionPrivilegeBinding
import app.subscription.ui.SubscriptionPrivilegeUiModel
import tutorial.sections.PrivilegeAdapter
import ru.caldefen.presentation.util.adapter.scrollToItemCentered
import ru.caldefen.presentation.view.layoutInflater

class SubscriptionPrivilegeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SubscriptionPrivilegeBinding.inflate(layoutInflater(), this)

    private val adapter = PrivilegeAdapter()

    init {
        binding.recyclerView.apply {
            onFlingListener = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SubscriptionPrivilegeView.adapter
        }
    }

    internal fun setData(data: SubscriptionPrivilegeUiModel) {
        val items = data.privilegeList
        adapter.setItems(items)
        binding.title.text = data.title
        // Index 0 exists only for a non-empty list, so an empty privilege list skips the scroll
        // and just shows the title.
        if (items.isNotEmpty()) {
            binding.recyclerView.scrollToItemCentered(0)
        }
    }

    private companion object
}
