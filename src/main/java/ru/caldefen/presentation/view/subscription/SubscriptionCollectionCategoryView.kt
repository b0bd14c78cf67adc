/*
 * Shows a titled horizontal list of subscription categories and reports taps on them. The view
 * inflates its layout, then sets up the list with a snapping helper and the nested adapter.
 * setData fills both the list and the title. A tap on an item hands its PromoType to whatever
 * callback setListener stored last.
 */
package ru.caldefen.presentation.view.subscription

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CategoryCollectionBinding
import app.home.delegates.NestedListAdapterDelegate
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionCollectionCategoryViewUiModel
import ru.caldefen.presentation.view.layoutInflater
import subscription2.PromoType
import snap.SnapHelperAttacher

class SubscriptionCollectionCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CategoryCollectionBinding.inflate(layoutInflater(), this)

    private val adapter: NestedListAdapterDelegate =
        NestedListAdapterDelegate { id ->
            listener?.invoke(id)
        }

    private var listener: ((PromoType) -> Unit)? = null

    init {
        binding.rvCategories.apply {
            onFlingListener = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            SnapHelperAttacher().attachToRecyclerView(this)
            adapter = this@SubscriptionCollectionCategoryView.adapter
        }
    }

    fun setData(data: SubscriptionCollectionCategoryViewUiModel) {
        adapter.setItems(data.categories as List<Identifiable>)
        binding.tvTitle.text = data.title
    }

    fun setListener(listener: (PromoType) -> Unit) {
        this.listener = listener
    }
}
