/*
 * Renders the list model into a RecyclerView and a swipe-refresh layout, and turns item clicks and
 * pull gestures into events. The adapter is created lazily, on its first use in init. Each render
 * replaces the adapter's items, shows or hides the empty warning, and sets the refreshing spinner
 * from the model.
 */
package app.restaurants.injection

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RestaurantListBinding
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView
import ui.restaurants.RestaurantsAdapter

class RestaurantsListView(
    binding: () -> RestaurantListBinding,
) : BaseMviView<
    RestaurantListBinding,
    RestaurantsListModel,
    RestaurantsListEvent,
>(binding) {

    private val lazyAdapter = lazy {
        RestaurantsAdapter { emitEvent(RestaurantsListEvent.OnRestaurantClicked(it)) }
    }

    private val adapter: RestaurantsAdapter get() = lazyAdapter.value

    init {
        // The binding is invoked once here at construction; renderModel receives its binding from
        // the base view instead.
        with(binding.invoke()) {
            rvRestaurants.layoutManager = LinearLayoutManager(context)
            rvRestaurants.bindAdapter(adapter, this)
            swipeRefresh.setOnRefreshListener { emitEvent(RestaurantsListEvent.Refresh) }
        }
    }

    override fun renderModel(binding: RestaurantListBinding, model: RestaurantsListModel) {
        adapter.items = model.restaurants
        with(binding) {
            warningContainer.isVisible = model.emptyWarningIsVisible
            tvWarning.setText(model.emptyWarningTextRes)
            // The spinner follows isLoading, so after a pull it keeps spinning until the store
            // reports that loading has finished.
            swipeRefresh.isRefreshing = model.isLoading
        }
    }
}
