/*
 * Builds the view-binding delegate that shows each restaurant section as a subcategory button and
 * accepts only section models. A tap reports the holder's adapter position. Each bind copies the
 * item's name and checked state onto the button and makes a checked section stop taking clicks.
 */
package presentation.restaurant.sections

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import app.binding.SubcategoryButtonBinding
import app.list.diff.Identifiable
import delegates.viewbinding.ViewBindingAdapterDelegate
import ru.caldefen.presentation.model.restaurant.RestaurantSectionUiModel

fun createDelegate(listener: (pos: Int) -> Unit): AdapterDelegate<List<Identifiable>> =
    ViewBindingAdapterDelegate<RestaurantSectionUiModel, Identifiable, SubcategoryButtonBinding>({ layoutInflater, root ->
        SubcategoryButtonBinding.inflate(
            layoutInflater,
            root,
            false
        )
    }, { item, _, _ ->
        item is RestaurantSectionUiModel
    }, {
        val adapterBinding = this

        // -1 means the holder is not bound to an adapter position
        adapterBinding.itemView.setOnClickListener {
            if (adapterBinding.bindingAdapterPosition != -1) {
                listener(adapterBinding.bindingAdapterPosition)
            }
        }

        adapterBinding.onBind {
            val item = adapterBinding.item

            adapterBinding.binding.button.apply {
                setTitle(item.name)
                setChecked(item.isChecked)

                // This flag is set again on every bind. A row that becomes unchecked turns
                // clickable once it rebinds, while tapping the already checked section reports
                // nothing.
                adapterBinding.itemView.isClickable = !item.isChecked
            }
        }

    }, { LayoutInflater.from(it.context) })
