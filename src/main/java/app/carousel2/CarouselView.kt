package app.carousel2

import app.binding.ZalmeLiaPromoBinding
import app.carousel.adapter.CarouselAdapter
import kotlin.LazyThreadSafetyMode.NONE
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class CarouselView(
    binding: () -> ZalmeLiaPromoBinding
) : BaseMviView<ZalmeLiaPromoBinding, Model, ActionBarBinding2>(binding), MviView {

    /**
     * Created on first use without locking, so it is only touched from the thread that builds and
     * renders the view.
     */
    private val adapter: CarouselAdapter by lazy(NONE) {
        CarouselAdapter(
            onItemSelect = { itemIndex: Int ->
                emitEvent(ActionBarBinding2.ItemSelected(itemIndex))
            },
            onItemLayout = { minHeight: Int ->
                emitEvent(ActionBarBinding2.LayoutParams(minHeight))
            }
        )
    }

    init {
        with(binding()) {
            pager.adapter = adapter
            // Swiping is disabled, so the page changes only when render passes a new currentItem.
            pager.isUserInputEnabled = false
        }
    }

    override fun render(binding: ZalmeLiaPromoBinding, model: Model) {
        adapter.submitItems(model.items)
        // Smooth scroll is requested on every render, including when the index has not changed.
        binding.pager.setCurrentItem(model.currentItem, true)
        // The timeline is sized from the same list the adapter gets, keeping indicator count equal
        // to page count.
        binding.timeline.setItemCount(model.items.size)
        binding.timeline.setSelectedItem(model.currentItem)
    }
}
