/*
 * Shows a vertical list of question items inside a RecyclerView, with a divider decoration and no
 * change animation. Item taps go from the adapter to whatever listener is currently stored in
 * clickListener. setData also hides the list when there are no items, while updateItems only swaps
 * the items and leaves visibility as it is.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewSpecialBannerQuestionBinding as SpecialBannerQuestionBinding
import faq.ui.QuestionItemBrineRaUiModel
import faq.ui.QuestionItemsBrineRaUiModel
import okhttp3.internal.toImmutableList
import app.faq.QuestionAdapter
import app.faq.DividerItemDecoration as QuestionDividerDecoration
import res.R

class QuestionBrineRaLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SpecialBannerQuestionBinding.inflate(layoutInflater(), this)

    /**
     * The lambda reads clickListener at tap time, so setClickListener may be called after the
     * adapter is built. Reading adapter in init creates it.
     */
    private val adapter: QuestionAdapter by lazy { QuestionAdapter { clickListener?.invoke(it) } }

    private var clickListener: ((QuestionItemBrineRaUiModel) -> Unit)? = null

    fun setClickListener(listener: (QuestionItemBrineRaUiModel) -> Unit) {
        clickListener = listener
    }

    fun setData(data: QuestionItemsBrineRaUiModel) {
        // Hides the list when items are empty; the adapter still receives the empty list.
        binding.questionsList.isVisible = data.items.isNotEmpty()
        adapter.items = data.items.toImmutableList()
    }

    fun updateItems(data: QuestionItemsBrineRaUiModel) {
        // Leaves the list's visibility unchanged, so a list hidden by an earlier empty setData
        // stays hidden.
        adapter.items = data.items.toImmutableList()
    }

    init {
        binding.questionsList.layoutManager = LinearLayoutManager(context)
        // A duration of zero makes item change updates apply at once instead of animating.
        binding.questionsList.itemAnimator?.changeDuration = 0L
        // Throws IllegalArgumentException if the divider drawable cannot be loaded.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.shape_item_divider))
        binding.questionsList.addItemDecoration(QuestionDividerDecoration(drawable))
        binding.questionsList.adapter = adapter
    }

    companion object
}
