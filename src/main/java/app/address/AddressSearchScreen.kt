/*
 * Binds an address search layout as an MVI view. User input leaves as SearchEditAddressEvent
 * values through emitEvent, and each Model comes back through renderModel to set visibility,
 * button state and list items. Typing, picking an item, tapping save and scrolling the list each
 * emit an event. setSearchRequest writes text in from outside without sending it back as a search.
 */
package app.address

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.radio.AddressListAdapter
import app.binding.AddressSearchBinding
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

class AddressSearchScreen(
    binding: () -> AddressSearchBinding
) : BaseMviView<AddressSearchBinding, Model, SearchEditAddressEvent>(binding) {

    /**
     * Built on first use, which happens in the init block; each tapped item is forwarded as
     * OnAddressSelected.
     */
    private val adapter: AddressListAdapter by lazy {
        AddressListAdapter {
            emitEvent(SearchEditAddressEvent.OnAddressSelected(it))
        }
    }

    /**
     * Only afterTextChanged reports, so each edit yields one OnSearch carrying the field's full
     * current text.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            emitEvent(SearchEditAddressEvent.OnSearch(s.toString()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    init {
        with(binding()) {
            addressList.layoutManager = LinearLayoutManager(context)
            addressList.adapter = adapter
            addressList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    if (dy != 0) {
                        emitEvent(SearchEditAddressEvent.RetryClick)
                    }
                }
            })
            searchEditText.addTextChangedListener(searchWatcher)
            // Kept in the click listener's closure, so the throttle state lives only as long as
            // that listener. Example: taps at 1000 and 1300 ms are 300 apart, so the second is
            // dropped; a tap at 1450 is measured against 1000, the last accepted tap, and goes
            // through.
            var lastClickTime = 0L
            btnSaveAddress.setOnClickListener {
                // Ignore repeated taps within 400 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) return@setOnClickListener
                lastClickTime = SystemClock.elapsedRealtime()
                emitEvent(SearchEditAddressEvent.ConfirmClick)
            }
            clearSearchIcon.setOnClickListener { clearSearchText(this@with, it) }
        }
    }

    override fun renderModel(
        binding: AddressSearchBinding,
        model: Model
    ) {
        binding.loading.root.isVisible = model.isLoading
        binding.clearSearchIcon.isVisible = model.isClearSearchRequestVisible
        binding.btnSaveAddress.isEnabled = model.isContinueButtonEnabled
        adapter.items = model.items
        binding.clEmptyContainer.isVisible = model.isEmptyVisible
        // isInvisible keeps the list's layout space while it has no items, whereas the views
        // toggled with isVisible above are removed from layout when hidden.
        binding.addressList.isInvisible = model.items.isEmpty()
    }

    fun clearSearchFocus(
        binding: AddressSearchBinding
    ) {
        binding.searchEditText.clearFocus()
    }

    fun setSearchRequest(
        binding: AddressSearchBinding,
        searchRequest: String
    ) = with(binding) {
        // Detaching the watcher first keeps text set from outside from coming back as an OnSearch
        // event; it is reattached right after the text is set.
        searchEditText.removeTextChangedListener(searchWatcher)
        searchEditText.setTextIfChanged(searchRequest)
        searchEditText.addTextChangedListener(searchWatcher)
    }

    private fun clearSearchText(
        binding: AddressSearchBinding,
        view: View
    ) {
        binding.searchEditText.setTextIfChanged("")
    }

    private companion object
}
