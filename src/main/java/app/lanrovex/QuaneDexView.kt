/*
 * Binds a picker screen with a horizontal date list above a vertical list of time intervals, plus
 * back and continue controls. Clicks and interval scrolling become QuaneDexAction events through
 * emitEvent, while renderModel pushes each QuaneDexState into the adapters and views. The two
 * lists are linked only by id: scrolling the intervals looks up the date with the same id, and
 * scrollToDate or scrollToIntervalFor moves either list to a given date. Both scroll helpers
 * search the adapters' current items, so they find nothing until renderModel has filled them.
 */
package app.lanrovex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DatePickerBinding
import delivery.interval.ui.DateIntervalAdapter as DateDeliveryAdapter
import delivery.interval.ui.ItemSpacingDecoration as DateItemDecoration
import app.presentation.quanedex.BottomMarginItemDecoration
import app.presentation.quanedex.QuaneDexAdapter
import app.ui.addCenterSnap
import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel
import ui.binding.BaseMviView

class QuaneDexView(private val binding:  () -> DatePickerBinding) : BaseMviView<DatePickerBinding, QuaneDexState, QuaneDexAction>(binding) {


    private val intervalLayoutManager: LinearLayoutManager
    private val dateLayoutManager: LinearLayoutManager

    /**
     * A tapped date is only reported as OnDateClicked; the view changes nothing itself and waits
     * for the next rendered state.
     */
    private val dateAdapter by lazy { DateDeliveryAdapter( { emitEvent(QuaneDexAction.OnDateClicked(it)) }) }
    private val intervalsAdapter by lazy { QuaneDexAdapter { id, timeId ->
            emitEvent(QuaneDexAction.OnTimeClicked(id, timeId))
        }
    }

    init {
        val binding = binding()
        binding.actionBarLayout.ivBack.setOnClickListener(::onBackClicked)
        binding.continueButton.setOnClickListener(::onContinueClicked)

        dateLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.datesList.layoutManager = dateLayoutManager
        binding.datesList.addItemDecoration(DateItemDecoration())
        binding.datesList.adapter = dateAdapter

        intervalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.intervalsList.layoutManager = intervalLayoutManager
        binding.intervalsList.adapter = intervalsAdapter
        binding.intervalsList.addItemDecoration(BottomMarginItemDecoration())

        binding.intervalsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every onScrolled callback, so the same date can be emitted many times
                // during one fling.
                onScrollChanged(intervalLayoutManager)
            }
        })
    }

    // Selects the date that belongs to the last (or else the first) visible interval
    private fun onScrollChanged(manager: LinearLayoutManager) {
        // Prefers the last fully visible row; this is NO_POSITION when no row fits completely, for
        // example a row taller than the list, and then the first partly visible row is used.
        val last = manager.findLastCompletelyVisibleItemPosition()
        val first = manager.findFirstVisibleItemPosition()

        // With no visible row, as in an empty or not yet laid out list, the method returns without
        // emitting.
        val indexToEmit = when {
            last != RecyclerView.NO_POSITION -> last
            first != RecyclerView.NO_POSITION -> first
            else -> null
        } ?: return

        // Interval ids are compared with date ids; for example, if the chosen interval has id
        // "d2", the date whose id is "d2" is emitted.
        val scrolledPosition = intervalsAdapter.items[indexToEmit].id
        // When no date has that id, nothing is emitted.
        val dateToScroll = dateAdapter.items.firstOrNull { it.id == scrolledPosition } ?: return
        emitEvent(QuaneDexAction.OnDateChosenAfterScroll(dateToScroll))
    }


    private fun onBackClicked(view: View) { emitEvent(QuaneDexAction.OnBackClicked)  }
    private fun onContinueClicked(view: View) { emitEvent(QuaneDexAction.OnContinueClicked) }

    override fun renderModel(binding: DatePickerBinding, model: QuaneDexState) {
            binding.actionBarLayout.tvTitle.setText(model.screenTitleRes)
            binding.loadingLayout.root.visibility = if(model.isLoading) View.VISIBLE else View.GONE
            dateAdapter.items = model.dates

            intervalsAdapter.items = model.intervals
            // Visibility and enabled state come from separate fields, so a hidden button can still
            // be enabled.
            binding.continueGroup.visibility = if(model.shouldProcessViaButton) View.VISIBLE else View.GONE
            binding.continueButton.isEnabled = model.isBtnContinueEnabled
    }

    fun scrollToDate(date: DateQuaneDexUiModel) {
        // indexOf compares with equals; a date absent from the current list gives -1, and nothing
        // scrolls.
        val datePosition = dateAdapter.items.indexOf(date).takeIf { it != -1 } ?: return
        binding().datesList.addCenterSnap(datePosition)
    }

    fun scrollToIntervalFor(date: DateQuaneDexUiModel) {
        // With several intervals sharing the date's id, the first match is used.
        val intervalPosition = intervalsAdapter.items.firstOrNull {
            it.id == date.id
        }?.let { intervalsAdapter.items.indexOf(it) }?.takeIf { it != -1 } ?: return
        // An offset of 0 puts that interval's top at the list's top edge.
        intervalLayoutManager.scrollToPositionWithOffset(intervalPosition, 0)
    }

}
