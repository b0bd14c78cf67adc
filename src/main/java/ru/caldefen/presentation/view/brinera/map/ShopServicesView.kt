/*
 * Shows a list of service icons in a single horizontal row inside this frame. The adapter is
 * created lazily and attached to the list in init, so setData only passes each new list on to it.
 */
package ru.caldefen.presentation.view.brinera.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServicesBinding
import app.delegates.ServiceIconAdapter
import map.shop.ServiceIconUiModel
import ru.caldefen.presentation.view.layoutInflater

class ShopServicesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ServicesBinding.inflate(layoutInflater(), this)

    private val serviceAdapter by lazy { ServiceIconAdapter() }

    init {
        with(binding.servicesList) {
            // Uses a horizontal orientation with reverseLayout set to false, so items run from
            // start to end.
            layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            adapter = serviceAdapter
        }
    }

    /**
     * Can be called repeatedly; each call hands the given list to the same adapter.
     */
    fun setData(data: List<ServiceIconUiModel>) {
        serviceAdapter.setItems(data)
    }
}
