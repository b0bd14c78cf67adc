package app.adapter3

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemCityBinding
import app.ui.model.CityUiModel

import ua.ppxfxbqfkf_2

import va.iobyxmoadg_2
import va.zoijcleaow_2

object ItemDelegateFactory {

    /**
     * The listener receives an adapter position, not the item itself.
     */
    fun createDelegate(listener: (Int) -> Unit): ppxfxbqfkf_2<List<CityUiModel>> {
        // Inflates without attaching because RecyclerView attaches each row view itself. This
        // delegate takes only CityUiModel items.
        return zoijcleaow_2(
            { layoutInflater, root -> ItemCityBinding.inflate(layoutInflater, root, false) },
            { item, _, _ -> item is CityUiModel },
            fun iobyxmoadg_2<CityUiModel, ItemCityBinding>.() {
                // Ignore clicks on a row that no longer has an adapter position
                vdvldrhtss.setOnClickListener {
                    if (draadjrbmk() != RecyclerView.NO_POSITION) {
                        listener(draadjrbmk())
                    }
                }

                // Show the city name in the row
                dsvhmnatus {
                    wypolnanlu().nameText.text = kegysxyocb().name
                }
            },
            { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
