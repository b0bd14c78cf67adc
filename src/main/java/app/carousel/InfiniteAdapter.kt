/*
 * Wraps a ListAdapterBase so its items repeat in an endlessly scrollable RecyclerView. With two or
 * more items it reports Int.MAX_VALUE virtual positions and maps each to a real index by modulo
 * before passing binding, view types and ids to the wrapped adapter. Observers registered by the
 * RecyclerView are wrapped so the inner adapter's notifications reach them. The attached
 * RecyclerView is held between attach and detach so setItems and scrollToPosition can jump to a
 * virtual position whose real index is the wanted one.
 */
package app.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterBase
import kotlin.math.abs

class InfiniteAdapter<T>(
    private val adapter: ListAdapterBase<T>,
    private val isElementsInTheCenter: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only while attached; scroll requests made while it is null are dropped by the safe
     * calls.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Maps a virtual position to an index in the wrapped list, e.g. 1073741824 % 3 = 1.
     */
    private fun toRealPosition(position: Int) = position % realItemCount

    private fun wrapObserver(observer: RecyclerView.AdapterDataObserver) = ObserverWrapper(observer)

    private val realItemCount: Int
        get() = adapter.itemCount

    // Starts near the middle of the virtual range so the list can be scrolled both ways
    private fun getInitialPosition() = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % realItemCount + 1

    /**
     * With 3 items getInitialPosition is 1073741824 (real index 1, the middle); rounding it down
     * to a multiple of 3 gives 1073741823, so adding position lands on real index position, here 0
     * for position 0.
     */
    private fun getOffsetPosition(position: Int) = abs(getInitialPosition() - getInitialPosition() % realItemCount) + position

    fun getItems(): List<T> = adapter.items

    fun setItems(value: List<T>) {
        // An equal list leaves the adapter and the scroll position untouched.
        if (adapter.items == value) return
        val oldItems = adapter.items
        adapter.setItems(value)
        if (oldItems != value && value.isNotEmpty()) {
            // Centered mode starts at the initial position; otherwise the first item starts at
            // real index 0.
            val initialScrollPosition = if (isElementsInTheCenter) getInitialPosition() else getOffsetPosition(0)
            recyclerView?.scrollToPosition(initialScrollPosition)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    fun scrollToPosition(position: Int) {
        // Accepts only indices into the current list; other values are ignored.
        if (getItems().isNotEmpty() && position >= 0 && position <= getItems().lastIndex) {
            recyclerView?.scrollToPosition(getOffsetPosition(position))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = adapter.onCreateViewHolder(parent, viewType)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = adapter.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = adapter.onViewDetachedFromWindow(holder)

    override fun getItemViewType(position: Int) = adapter.getItemViewType(toRealPosition(position))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = adapter.onBindViewHolder(holder, toRealPosition(position))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) = adapter.onBindViewHolder(holder, toRealPosition(position), payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = adapter.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = adapter.onFailedToRecycleView(holder)

    /**
     * The RecyclerView observes the wrapped adapter through a wrapper rather than this one.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) = adapter.registerAdapterDataObserver(wrapObserver(observer))

    /**
     * A fresh wrapper matches the registered one through equals and hashCode.
     */
    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) = adapter.unregisterAdapterDataObserver(wrapObserver(observer))

    override fun getItemId(position: Int) = adapter.getItemId(toRealPosition(position))

    // More than one item makes the list endless
    override fun getItemCount(): Int = when (realItemCount) {
        0 -> 0
        1 -> 1
        else -> Int.MAX_VALUE
    }

    /**
     * Forwards the wrapped adapter's change notifications, passing start positions through
     * toRealPosition.
     */
    private inner class ObserverWrapper(private val observer: RecyclerView.AdapterDataObserver) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = observer.onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = observer.onItemRangeRemoved(toRealPosition(positionStart), itemCount)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = observer.onItemRangeInserted(toRealPosition(positionStart), itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = observer.onItemRangeChanged(toRealPosition(positionStart), itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = observer.onItemRangeChanged(toRealPosition(positionStart), itemCount, payload)

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = observer.onItemRangeMoved(toRealPosition(fromPosition), toRealPosition(toPosition), itemCount)

        // Compares as the wrapped observer so unregistering finds the registered wrapper
        override fun equals(other: Any?) = observer == other || (other is InfiniteAdapter<*>.ObserverWrapper && observer == other.observer)

        /**
         * Hashes as the wrapped observer to stay consistent with equals.
         */
        override fun hashCode() = observer.hashCode()
    }

    companion object
}
