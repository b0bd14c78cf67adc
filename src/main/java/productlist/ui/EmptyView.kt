package productlist.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the list it is attached to while the list's adapter holds no items, so an empty catalog
 * shows no blank grid.
 */
class EmptyView : RecyclerView.AdapterDataObserver() {

    private var list: RecyclerView? = null

    fun attachTo(list: RecyclerView) {
        this.list = list
        list.adapter?.registerAdapterDataObserver(this)
        update()
    }

    override fun onChanged() = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()

    private fun update() {
        val list = list ?: return
        list.visibility = if ((list.adapter?.itemCount ?: 0) == 0) View.INVISIBLE else View.VISIBLE
    }
}

/**
 * Attaches [emptyView] to this list; the adapter must be set first.
 */
fun RecyclerView.setEmptyView(emptyView: EmptyView) = emptyView.attachTo(this)
