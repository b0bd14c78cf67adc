/*
 * Builds the view-binding delegate that draws one QuaneDex section: a header plus a two-column
 * grid of time slots. Setup fixes the grid's layout manager and spacing decoration. Each bind then
 * sets the header and attaches a time-interval adapter that carries the section id and the click
 * callback.
 */
package app.presentation.quanedex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.QuaneDexBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import garnolio.IntervalSpacingDecoration
import garnolio.TimeIntervalAdapter
import delegates.viewbinding.ViewBindingAdapterDelegate
import ru.caldefen.presentation.model.quanedex.QuaneDexUiModel

fun createQuaneDexDelegate(
    onTimeClicked: (String, String) -> Unit
): AdapterDelegate<List<QuaneDexUiModel>> =
    ViewBindingAdapterDelegate(
        inflate = { layoutInflater: LayoutInflater, root: ViewGroup ->
            QuaneDexBinding.inflate(layoutInflater, root, false)
        },
        createDisplayableItem = { item, _, _ -> item is QuaneDexUiModel },
        setup = {
            // The binding is captured once and reused by the bind callback for the slots list
            val itemBinding = binding
            itemBinding.rvTimeSlots.layoutManager = GridLayoutManager(context, 2)
            itemBinding.rvTimeSlots.addItemDecoration(IntervalSpacingDecoration())

            onBind {
                binding.tvHeader.text = item.sectionTitle
                // A new adapter is created on every bind, so a recycled row never keeps the
                // previous section's id or slots.
                val timeSlotsAdapter = TimeIntervalAdapter(
                    intervalId = item.id,
                    onTimeClicked = onTimeClicked,
                )
                timeSlotsAdapter.items = item.times
                itemBinding.rvTimeSlots.adapter = timeSlotsAdapter
            }
        },
        getLayoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        }
    )
