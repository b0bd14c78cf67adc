/*
 * Shows sponsors in a horizontal, snapping list. setData replaces the adapter's items. Taps reach
 * onSponsorClicked, which is read at tap time, so a tap while it is null is ignored.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SponsorLayoutBinding
import app.promotion.SponsorUiModel
import snap.SnapHelperAttacher
import ui.sponsors.SponsorAdapter

class SponsorLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SponsorLayoutBinding.inflate(layoutInflater(), this)

    private val adapter = SponsorAdapter(
        onSponsorClick = {
            onSponsorClicked?.invoke(it)
        }
    )

    var onSponsorClicked: ((SponsorUiModel) -> Unit)? = null

    init {
        with(binding.sponsorsList) {
            onFlingListener = null
            SnapHelperAttacher().attachToRecyclerView(this)
            // Horizontal and not reversed, so the first sponsor sits at the start edge.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Qualified this, since a bare adapter inside with() would mean the RecyclerView's own
            // property.
            adapter = this@SponsorLayoutView.adapter
        }
    }

    fun setData(sponsors: List<SponsorUiModel>) {
        adapter.items = sponsors
    }
}
